/*
 * Gives typed access to the ten views with ids in activity_setting, either by inflating that
 * layout or by attaching to a view already inflated from it. Each inflate and bind overload ends
 * in a ViewDataBinding call that names R.layout.activity_setting. The overloads without a
 * component argument pass DataBindingUtil's default component. A subclass of this abstract class
 * must find the views and pass them to the protected constructor in alphabetical order of field
 * name.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_setting. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView beianNumber;

  @NonNull
  public final LinearLayout clearCacheContainer;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llListPrivacy;

  @NonNull
  public final LinearLayout llListSdk;

  @NonNull
  public final LinearLayout loginOutContainer;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout removeContainer;

  @NonNull
  public final TextView versionTxt;

  /**
   * The ten view parameters are matched by position. A subclass that passes them in another order
   * would put views in the wrong fields, or fail if a cast does not fit. _localFieldCount is
   * handed to ViewDataBinding as the number of observed local fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beianNumber, LinearLayout clearCacheContainer, LinearLayout commentContainer,
      ImageView ivBack, LinearLayout llListPrivacy, LinearLayout llListSdk,
      LinearLayout loginOutContainer, View myTopbar, LinearLayout removeContainer,
      TextView versionTxt) {
    // The ViewDataBinding constructor runs before any field is assigned, so the view fields are
    // still unset during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.beianNumber = beianNumber;
    this.clearCacheContainer = clearCacheContainer;
    this.commentContainer = commentContainer;
    this.ivBack = ivBack;
    this.llListPrivacy = llListPrivacy;
    this.llListSdk = llListSdk;
    this.loginOutContainer = loginOutContainer;
    this.myTopbar = myTopbar;
    this.removeContainer = removeContainer;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToParent, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to the screen itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_setting. The cast relies on the binding returned
    // for that layout id being of this type.
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}
