/*
 * Exposes the seven id-bearing views of activity_sound_recorder as typed fields: three text
 * buttons, the back image, the top bar, the recorder list and a chronometer. It also provides
 * inflate and bind factories that build an instance for that layout. Every factory goes through
 * ViewDataBinding with R.layout.activity_sound_recorder, and the non-deprecated ones fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_sound_recorder. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivitySoundRecorderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecorder;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RecyclerView recorderList;

  @NonNull
  public final Chronometer timer;

  /**
   * Parameters run in alphabetical order of the field names, btnRecorder first and timer last, not
   * in layout order, so a subclass must pass its views in exactly this sequence.
   */
  protected ActivitySoundRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRecorder, TextView btnRestart, TextView btnSure, ImageView ivBack,
      View myTopbar, RecyclerView recorderList, Chronometer timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecorder = btnRecorder;
    this.btnRestart = btnRestart;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.recorderList = recorderList;
    this.timer = timer;
  }

  @NonNull
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_sound_recorder and, when attachToParent is true, adds its root to root.
    return ViewDataBinding.<ActivitySoundRecorderBinding>inflateInternal(inflater, R.layout.activity_sound_recorder, root, attachToParent, component);
  }

  @NonNull
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML's root layout params are dropped.
    return ViewDataBinding.<ActivitySoundRecorderBinding>inflateInternal(inflater, R.layout.activity_sound_recorder, null, false, component);
  }

  public static ActivitySoundRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already the root of this layout; the generic binding returned is cast
    // to this type.
    return (ActivitySoundRecorderBinding) bind(component, view, R.layout.activity_sound_recorder);
  }
}
