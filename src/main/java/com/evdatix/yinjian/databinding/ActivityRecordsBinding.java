/*
 * Gives typed access to the six views with ids in activity_records, either by inflating that
 * layout or by attaching to a view already inflated from it. Every factory method ends in a
 * ViewDataBinding call naming R.layout.activity_records. The overloads without a component
 * argument use DataBindingUtil's default component. ActivityRecordsBindingImpl finds the views and
 * calls the protected constructor with them in alphabetical order of field name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_records. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RecyclerView recordList;

  /**
   * _localFieldCount is the number of observed local fields passed to ViewDataBinding, and
   * ActivityRecordsBindingImpl passes 0. The view parameters must keep the order the subclass uses
   * for its arguments.
   */
  protected ActivityRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDel, TextView btnSelect, LinearLayout emptyContainer, ImageView ivBack,
      View myTopbar, RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.btnSelect = btnSelect;
    this.emptyContainer = emptyContainer;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.recordList = recordList;
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated view joins root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRecordsBinding>inflateInternal(inflater, R.layout.activity_records, root, attachToParent, component);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller places getRoot() itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityRecordsBinding>inflateInternal(inflater, R.layout.activity_records, null, false, component);
  }

  public static ActivityRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_records, as the result is cast to this binding
    // type.
    return (ActivityRecordsBinding) bind(component, view, R.layout.activity_records);
  }
}
