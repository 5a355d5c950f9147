/*
 * Concrete binding for activity_audio_merge that collects thirteen id-bearing views plus the root
 * in one traversal of the inflated tree and hands them to the abstract parent. sViewsWithIds gives
 * each id a fixed slot in the array mapBindings fills, with slot 0 reserved for the root
 * ScrollView. The private constructor casts every slot to the parent's parameter types in the
 * parent's order. A single dirty flag records a pending rebind; invalidateAll sets it and requests
 * a rebind, and executeBindings clears it without updating any view.
 */
package com.evdatix.yinjian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

public class ActivityAudioMergeBindingImpl extends ActivityAudioMergeBinding {

    /**
     * Null, so mapping resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.btn_add2 maps to 11, so bindings[11] becomes btnAdd2, the second view
        // argument; each slot must be unique and below the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.top_list, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.btn_play, 5);
        sViewsWithIds.put(R.id.show1, 6);
        sViewsWithIds.put(R.id.one_time, 7);
        sViewsWithIds.put(R.id.btn_add1, 8);
        sViewsWithIds.put(R.id.show2, 9);
        sViewsWithIds.put(R.id.two_time, 10);
        sViewsWithIds.put(R.id.btn_add2, 11);
        sViewsWithIds.put(R.id.btn_merge, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
    }
    /**
     * Root ScrollView taken from slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityAudioMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root at 0 plus the thirteen ids at 1 to 13; adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAudioMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Order follows the parent's parameters, so btnAdd1 reads
        // slot 8, btnAdd2 slot 11 and btnMerge slot 12, not ascending slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a first rebind is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to a single bit; zero alone means clean.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and executeBindings, so a concurrent clear or
            // set is seen whole.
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
        // Always false: with no observed fields there is nothing to rebind on change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; the views are left exactly as the activity configured them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
