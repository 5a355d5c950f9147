/*
 * Exposes eleven views of the activity_audio_cut layout as typed, non-null, final fields, built on
 * the androidx data binding base class. Instances come either from inflating the layout with an
 * inflate overload or from attaching to a tree that is already inflated with bind. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * pass R.layout.activity_audio_cut to ViewDataBinding. The protected constructor stores the views
 * once, so any subclass must supply all of them.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Abstract: ViewDataBinding supplies the concrete instance, and the final fields cannot be swapped
 * after construction.
 */
public abstract class ActivityAudioCutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCut;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout line;

  /**
   * Declared as a bare View, so widget methods on it need a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final FrameLayout seekBarLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  /**
   * Only the list view itself is held here; its adapter and layout manager are not set in this
   * code.
   */
  @NonNull
  public final RecyclerView topList;

  /**
   * Parameter order matches field order; since several views share the TextView type, swapping two
   * arguments would compile and wire the wrong view silently.
   */
  protected ActivityAudioCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCut, ImageView btnPlay, TextView btnSave, TextView endTime, ImageView ivBack,
      LinearLayout line, View myTopbar, FrameLayout seekBarLayout, TextView startTime,
      TextView time, RecyclerView topList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCut = btnCut;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.endTime = endTime;
    this.ivBack = ivBack;
    this.line = line;
    this.myTopbar = myTopbar;
    this.seekBarLayout = seekBarLayout;
    this.startTime = startTime;
    this.time = time;
    this.topList = topList;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new tree is added to root; with false root only supplies layout
    // parameters, per LayoutInflater.
    return ViewDataBinding.<ActivityAudioCutBinding>inflateInternal(inflater, R.layout.activity_audio_cut, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent, such as an activity that sets the returned root as its content
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAudioCutBinding>inflateInternal(inflater, R.layout.activity_audio_cut, null, false, component);
  }

  /**
   * Use when the layout is already inflated, to avoid inflating it a second time.
   */
  public static ActivityAudioCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_audio_cut.
    return (ActivityAudioCutBinding) bind(component, view, R.layout.activity_audio_cut);
  }
}
