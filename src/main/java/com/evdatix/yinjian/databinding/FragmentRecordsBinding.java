/*
 * Gives typed access to the eight views of fragment_records, among them the searchTxt EditText and
 * the recordList RecyclerView. Inflating goes through inflateInternal with
 * R.layout.fragment_records, and bind wraps a view that was already inflated from that layout. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. A concrete subclass supplies the views through the protected constructor.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in fragment_records. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class FragmentRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnMange;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final TextView empty;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView recordSize;

  @NonNull
  public final EditText searchTxt;

  /**
   * Parameters follow the field names alphabetically, from btnAdd to searchTxt, so a subclass must
   * pass views in this order rather than by slot.
   */
  protected FragmentRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, TextView btnMange, TextView btnSort, TextView empty, View myTopbar,
      RecyclerView recordList, TextView recordSize, EditText searchTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnMange = btnMange;
    this.btnSort = btnSort;
    this.empty = empty;
    this.myTopbar = myTopbar;
    this.recordList = recordList;
    this.recordSize = recordSize;
    this.searchTxt = searchTxt;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordsBinding>inflateInternal(inflater, R.layout.fragment_records, root, attachToParent, component);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root is attached nowhere and gets no layout parameters from
    // one.
    return ViewDataBinding.<FragmentRecordsBinding>inflateInternal(inflater, R.layout.fragment_records, null, false, component);
  }

  public static FragmentRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_records; any other layout's binding
    // throws ClassCastException.
    return (FragmentRecordsBinding) bind(component, view, R.layout.fragment_records);
  }
}
