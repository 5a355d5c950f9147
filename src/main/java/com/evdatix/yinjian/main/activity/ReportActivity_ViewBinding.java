/*
 * Connects ReportActivity's annotated fields to views in the layout and routes taps on imageBack
 * and textSubmit to its onClick. The constructor looks up each id under the given root and casts
 * the view to the declared type. It keeps the two clickable views so unbind can remove their
 * listeners. unbind nulls the target's fields and listeners, and it can be called only once.
 */
package com.evdatix.yinjian.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.yinjian.R;

public class ReportActivity_ViewBinding implements Unbinder {

    private ReportActivity target;

    private View view7f0902fb;
    private View view7f0906fe;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view7f0902fb = view;
        // The debouncing listener forwards the click to onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
        target.contactEdit = Utils.findRequiredViewAsType(source, R.id.contact_edit, "field 'contactEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.textSubmit, "field 'textSubmit' and method 'onClick'");
        target.textSubmit = Utils.castView(view, R.id.textSubmit, "field 'textSubmit'", TextView.class);
        view7f0906fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.leftNum = Utils.findRequiredViewAsType(source, R.id.leftNum, "field 'leftNum'", TextView.class);
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.commentEdit = null;
        target.contactEdit = null;
        target.textSubmit = null;
        target.leftNum = null;
        target.topBar = null;

        // Detaches the listeners, whose anonymous classes hold the target, from both views.
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0906fe.setOnClickListener(null);
        view7f0906fe = null;
    }
}
