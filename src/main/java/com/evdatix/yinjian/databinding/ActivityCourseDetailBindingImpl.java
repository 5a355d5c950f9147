/*
 * Collects the id'd views of activity_course_detail in one walk of the tree and passes them to the
 * base class. mapBindings fills an eleven-slot array from sViewsWithIds, and the private
 * constructor casts each slot to its widget type. The root LinearLayout stays in a private field.
 * Afterwards a single dirty bit, read and written under the binding's lock, marks a pending
 * rebind; executeBindings has nothing to update, so it only clears that bit.
 */
package com.evdatix.yinjian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * The layout has no variables or expressions, so this binding only finds views and keeps a dirty
 * flag.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are positions in the mapBindings array; for example, R.id.dk_player lands in
     * slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the ids use slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.root_view, 3);
        sViewsWithIds.put(R.id.dk_player, 4);
        sViewsWithIds.put(R.id.video_detail_container, 5);
        sViewsWithIds.put(R.id.curr_video_img, 6);
        sViewsWithIds.put(R.id.ic_play_btn, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.look_num, 9);
        sViewsWithIds.put(R.id.course_detail_view, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids above, so adding an id means raising this count
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Trace for the player: dkPlayer is the third view parameter and its id maps to slot 4, so the
     * third cast reads bindings[4] as a VideoView.
     */
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.dueeeke.videoplayer.player.VideoView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field's all-ones initializer has already run by now. This call sets the flag to
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, which guards only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether 1 or the all-ones start, reports a pending rebind.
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
        // No observed fields exist, since 0 was passed as the local field count, so nothing here
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
