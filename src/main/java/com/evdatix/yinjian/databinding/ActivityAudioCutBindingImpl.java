/*
 * Concrete binding for activity_audio_cut that resolves eleven id-bearing views plus the root in
 * one traversal and passes them to the abstract parent. sViewsWithIds gives each id a fixed slot
 * in the array mapBindings fills; slot 0 holds the root ScrollView. The private constructor casts
 * each slot to its field type in the parent's parameter order. A single dirty flag tracks whether
 * a rebind is pending: invalidateAll raises it and requests a rebind, and executeBindings lowers
 * it without changing any view.
 */
package com.evdatix.yinjian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

public class ActivityAudioCutBindingImpl extends ActivityAudioCutBinding {

    /**
     * Null, so no included layouts are resolved during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.seekBar_layout maps to 7, so bindings[7] is cast to FrameLayout and
        // becomes seekBarLayout; slot numbers must stay unique and under the count given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.top_list, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.btn_play, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.seekBar_layout, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.end_time, 9);
        sViewsWithIds.put(R.id.btn_cut, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }
    /**
     * Root ScrollView from slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityAudioCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: root at 0 plus the eleven ids at 1 to 11; adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAudioCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Arguments run in the parent's parameter order, not slot
        // order, so btnCut is read from slot 10 and btnSave from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction on, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty; the all-ones start value is narrowed to one
                // bit here.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the rebind request is made without holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every notification because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is clearing the flag; view contents stay as the activity
            // sets them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
