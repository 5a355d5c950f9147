/*
 * Gives typed access to the four views with ids in activity_main, by inflating that layout or by
 * attaching to a view already inflated from it. Every overload below ends in a ViewDataBinding
 * call naming R.layout.activity_main. The overloads without a component pass DataBindingUtil's
 * default one. ActivityMainBindingImpl finds the views and passes them to the protected
 * constructor.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.view.BottomTabView;

/**
 * Holds one final view reference for each view with an id in activity_main. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final ImageView btnDeleted;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow the alphabetical order of the field names. _localFieldCount is the
   * number of observed local fields, and ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabView bottomTabView, ImageView btnDeleted, LinearLayout reply, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabView = bottomTabView;
    this.btnDeleted = btnDeleted;
    this.reply = reply;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the view is added to root. Otherwise root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This leaves the inflated root detached from any parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_main for the cast to hold.
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
