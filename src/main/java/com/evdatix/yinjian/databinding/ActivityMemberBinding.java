/*
 * Gives typed access to the four views with ids in activity_member, either by inflating that
 * layout or by wrapping a view already inflated from it. All overloads end in ViewDataBinding
 * calls that name R.layout.activity_member. The overloads without a component supply
 * DataBindingUtil's default one. ActivityMemberBindingImpl finds the views and calls the protected
 * constructor.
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

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_member. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView memberStatus;

  @NonNull
  public final View myTopbar;

  /**
   * The views arrive in alphabetical order of field name. _localFieldCount is forwarded to
   * ViewDataBinding, and ActivityMemberBindingImpl passes 0.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, ImageView ivBack, TextView memberStatus, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivBack = ivBack;
    this.memberStatus = memberStatus;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // root may be null. When attachToParent is false, a non-null root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from activity_member, since the cast assumes that layout's
    // binding type.
    return (ActivityMemberBinding) bind(component, view, R.layout.activity_member);
  }
}
