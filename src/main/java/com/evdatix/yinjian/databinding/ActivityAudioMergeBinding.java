/*
 * Exposes thirteen views of the activity_audio_merge layout as typed, non-null, final fields on
 * the androidx data binding base class. Callers inflate the layout through an inflate overload or
 * wrap an existing tree with bind. Both routes go through ViewDataBinding with
 * R.layout.activity_audio_merge, and the overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor assigns each view once; the
 * layout pairs two RelativeLayout panels, each with its own time label and add button.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Abstract; the instance comes from ViewDataBinding, and its final fields cannot change after
 * construction.
 */
public abstract class ActivityAudioMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd1;

  @NonNull
  public final TextView btnAdd2;

  @NonNull
  public final TextView btnMerge;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  /**
   * The line container is held only as a LinearLayout; its children are not exposed.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView oneTime;

  /**
   * First panel; show2, oneTime/twoTime and btnAdd1/btnAdd2 are typed and named in parallel, so
   * keep them paired when editing.
   */
  @NonNull
  public final RelativeLayout show1;

  @NonNull
  public final RelativeLayout show2;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final TextView twoTime;

  /**
   * Parameters follow field order; with seven TextView parameters, passing two in swapped
   * positions would compile and wire the wrong views.
   */
  protected ActivityAudioMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd1, TextView btnAdd2, TextView btnMerge, ImageView btnPlay, TextView btnSave,
      ImageView ivBack, LinearLayout line, View myTopbar, TextView oneTime, RelativeLayout show1,
      RelativeLayout show2, RecyclerView topList, TextView twoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd1 = btnAdd1;
    this.btnAdd2 = btnAdd2;
    this.btnMerge = btnMerge;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.line = line;
    this.myTopbar = myTopbar;
    this.oneTime = oneTime;
    this.show1 = show1;
    this.show2 = show2;
    this.topList = topList;
    this.twoTime = twoTime;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the tree to root; false uses root only for layout parameters, per
    // LayoutInflater.
    return ViewDataBinding.<ActivityAudioMergeBinding>inflateInternal(inflater, R.layout.activity_audio_merge, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view, such as an activity setting the result as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root without parent layout parameters.
    return ViewDataBinding.<ActivityAudioMergeBinding>inflateInternal(inflater, R.layout.activity_audio_merge, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated instead of inflating again.
   */
  public static ActivityAudioMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_audio_merge.
    return (ActivityAudioMergeBinding) bind(component, view, R.layout.activity_audio_merge);
  }
}
