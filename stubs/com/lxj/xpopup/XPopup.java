/*
 * Working replacement for XPopup's XPopup.Builder: the bottom list, input-confirm and confirm popups
 * the app opens, built as platform AlertDialogs (light or dark theme) whose rows and buttons call the
 * given listeners. Each popup is a new dialog dropped when it closes, so isDestroyOnDismiss needs no
 * work, and the window dim covers the status bar, so hasStatusBarShadow draws nothing extra.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean darkTheme;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            darkTheme = isDarkTheme;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            // Each popup is already a new dialog dropped once closed.
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            // The dialog's window dim already covers the status bar.
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asBottomList(title, data, null, -1, selectListener);
        }

        /**
         * A list at the bottom of the screen; checkedPosition >= 0 marks that row as chosen and
         * iconIds (may be null) puts an icon before each row. Tapping a row calls the listener with
         * its index and text, then closes the list.
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                int checkedPosition, OnSelectListener selectListener) {
            boolean checkable = checkedPosition >= 0;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, checkable
                    ? android.R.layout.select_dialog_singlechoice : android.R.layout.select_dialog_item,
                    android.R.id.text1, data) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    if (iconIds != null && position < iconIds.length) {
                        TextView text = row.findViewById(android.R.id.text1);
                        text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                        text.setCompoundDrawablePadding(text.getPaddingStart());
                    }
                    return row;
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme()).setTitle(title);
            final AlertDialog[] holder = new AlertDialog[1];
            android.content.DialogInterface.OnClickListener onRow = (dialog, which) -> {
                if (selectListener != null) {
                    selectListener.onSelect(which, data[which]);
                }
                holder[0].dismiss();
            };
            if (checkable) {
                builder.setSingleChoiceItems(adapter, checkedPosition, onRow);
            } else {
                builder.setAdapter(adapter, onRow);
            }
            holder[0] = builder.create();
            Window window = holder[0].getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return new BasePopupView(holder[0]);
        }

        /**
         * A dialog with an optional message and a text field (pre-filled with inputContent, hint
         * shown when empty); confirm hands the typed text to the listener.
         */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content,
                CharSequence inputContent, CharSequence hint, OnInputConfirmListener inputConfirmListener) {
            EditText input = new EditText(context);
            input.setSingleLine(true);
            input.setHint(hint);
            if (inputContent != null) {
                input.setText(inputContent);
                input.setSelection(input.length());
            }
            FrameLayout box = new FrameLayout(context);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            box.addView(input);
            AlertDialog dialog = new AlertDialog.Builder(context, theme())
                    .setTitle(title)
                    .setMessage(content)
                    .setView(box)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> {
                        if (inputConfirmListener != null) {
                            inputConfirmListener.onConfirm(input.getText().toString());
                        }
                    })
                    .create();
            if (autoOpenSoftInput && dialog.getWindow() != null) {
                input.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return new BasePopupView(dialog);
        }

        /**
         * A message with a confirm button (confirmBtnText, default "确定") and, unless isHideCancel,
         * a cancel button (cancelBtnText, default "取消"); each calls its listener if one is given.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener,
                OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme())
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmBtnText != null ? confirmBtnText : "确定", (d, which) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(cancelBtnText != null ? cancelBtnText : "取消", (d, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                });
            }
            return new BasePopupView(builder.create());
        }

        private int theme() {
            return darkTheme ? android.R.style.Theme_Material_Dialog_Alert
                    : android.R.style.Theme_Material_Light_Dialog_Alert;
        }
    }
}
