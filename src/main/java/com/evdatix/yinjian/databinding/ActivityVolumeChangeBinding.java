/*
 * Holds typed fields for the ten id-bearing views of activity_volume_change, among them a seek
 * bar, a play image, four text views and a list. It also supplies static factories to inflate or
 * bind that layout. All factories reach ViewDataBinding with R.layout.activity_volume_change, and
 * the overloads with no component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_volume_change. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityVolumeChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView num;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final RecyclerView topList;

  /**
   * The ten view parameters come in alphabetical field order, btnApply to topList. A subclass
   * passing them in layout order would swap same-typed views, such as the TextViews btnApply,
   * btnReset, btnSave and num, without any type error.
   */
  protected ActivityVolumeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView btnPlay, TextView btnReset, TextView btnSave, ImageView ivBack,
      LinearLayout line, View myTopbar, TextView num, SeekBar speedSeekBar, RecyclerView topList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.line = line;
    this.myTopbar = myTopbar;
    this.num = num;
    this.speedSeekBar = speedSeekBar;
    this.topList = topList;
  }

  @NonNull
  public static ActivityVolumeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // root supplies layout params and, if attachToParent is true, also becomes the parent.
    return ViewDataBinding.<ActivityVolumeChangeBinding>inflateInternal(inflater, R.layout.activity_volume_change, root, attachToParent, component);
  }

  @NonNull
  public static ActivityVolumeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVolumeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, no attach: the root's XML layout params are dropped.
    return ViewDataBinding.<ActivityVolumeChangeBinding>inflateInternal(inflater, R.layout.activity_volume_change, null, false, component);
  }

  public static ActivityVolumeChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an activity_volume_change inflation; the generic
    // binding is cast to this type.
    return (ActivityVolumeChangeBinding) bind(component, view, R.layout.activity_volume_change);
  }
}
