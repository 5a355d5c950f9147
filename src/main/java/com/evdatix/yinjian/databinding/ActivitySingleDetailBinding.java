/*
 * Exposes the back image and top bar of activity_single_detail as typed fields and offers static
 * factories for them. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps a root that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_single_detail. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivitySingleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Only subclasses call this, passing views already found in the tree; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivitySingleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the new root is added to root; if false, root still supplies the
    // layout params for the inflated root.
    return ViewDataBinding.<ActivitySingleDetailBinding>inflateInternal(inflater, R.layout.activity_single_detail, root, attachToParent, component);
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params from the XML are not applied until the caller
    // adds the view to a parent.
    return ViewDataBinding.<ActivitySingleDetailBinding>inflateInternal(inflater, R.layout.activity_single_detail, null, false, component);
  }

  public static ActivitySingleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingleDetailBinding) bind(component, view, R.layout.activity_single_detail);
  }
}
