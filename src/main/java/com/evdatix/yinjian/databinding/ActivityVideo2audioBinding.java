/*
 * Gives typed fields for the back image, top bar, text view and video list of
 * activity_video2audio, plus static inflate and bind factories. Every factory path reaches
 * ViewDataBinding with R.layout.activity_video2audio, either inflating a new tree or wrapping an
 * existing root. The overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_video2audio. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityVideo2audioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView txt;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Parameter order is alphabetical by field name (ivBack, myTopbar, txt, videoList), and
   * subclasses must follow it when passing the views they found.
   */
  protected ActivityVideo2audioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar, TextView txt, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.txt = txt;
    this.videoList = videoList;
  }

  @NonNull
  public static ActivityVideo2audioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideo2audioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to root or only takes its layout params
    // from it.
    return ViewDataBinding.<ActivityVideo2audioBinding>inflateInternal(inflater, R.layout.activity_video2audio, root, attachToParent, component);
  }

  @NonNull
  public static ActivityVideo2audioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideo2audioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root's XML layout params are not applied.
    return ViewDataBinding.<ActivityVideo2audioBinding>inflateInternal(inflater, R.layout.activity_video2audio, null, false, component);
  }

  public static ActivityVideo2audioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideo2audioBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout; the generic result is cast to this
    // type.
    return (ActivityVideo2audioBinding) bind(component, view, R.layout.activity_video2audio);
  }
}
