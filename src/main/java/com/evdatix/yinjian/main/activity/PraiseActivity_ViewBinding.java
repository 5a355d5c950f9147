/*
 * Connects PraiseActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it to the field's type, and wraps clicks on the back,
 * praise and download views in a debouncing listener that forwards to target.onClick. unbind
 * reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.evdatix.yinjian.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.yinjian.R;

public class PraiseActivity_ViewBinding implements Unbinder {
    private PraiseActivity target;

    private View imageBackView;
    private View linPraiseView;
    private View dialogDownloadView;

    public PraiseActivity_ViewBinding(PraiseActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PraiseActivity_ViewBinding(final PraiseActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the text names the field and method in that error.
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        // Kept so that unbind can remove this view's listener.
        imageBackView = view;
        // The debouncing listener ignores a click that follows another in quick succession, so a
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linPraise, "field 'linPraise' and method 'onClick'");
        target.linPraise = Utils.castView(view, R.id.linPraise, "field 'linPraise'", LinearLayout.class);
        linPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.qq_qrcode = Utils.findRequiredViewAsType(source, R.id.qq_qrcode, "field 'qq_qrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dialogDownload, "field 'dialogDownload' and method 'onClick'");
        target.dialogDownload = Utils.castView(view, R.id.dialogDownload, "field 'dialogDownload'", LinearLayout.class);
        dialogDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PraiseActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the object counts as unbound even while the rest of the
        // cleanup runs.
        this.target = null;

        target.topBar = null;
        target.imageBack = null;
        target.linPraise = null;
        target.qq_qrcode = null;
        target.dialogDownload = null;

        // Listeners are removed so the views no longer route clicks to the released activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        linPraiseView.setOnClickListener(null);
        linPraiseView = null;
        dialogDownloadView.setOnClickListener(null);
        dialogDownloadView = null;

    }
}
