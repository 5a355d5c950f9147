/*
 * Gives typed access to the ten views of fragment_mine through final fields. Inflating goes
 * through inflateInternal with R.layout.fragment_mine, and bind wraps a view that was already
 * inflated from that layout. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones that take it. A concrete subclass maps the views to slots and
 * calls the protected constructor.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in fragment_mine. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView mineAgreement;

  @NonNull
  public final TextView mineDeclare;

  @NonNull
  public final TextView mineFeedback;

  @NonNull
  public final TextView mineMember;

  @NonNull
  public final TextView minePraise;

  @NonNull
  public final TextView minePrivacy;

  @NonNull
  public final TextView mineSetting;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field names alphabetically, btnLogin first and userName last, which puts
   * myTopbar ninth; a subclass must keep this order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, TextView mineAgreement, TextView mineDeclare, TextView mineFeedback,
      TextView mineMember, TextView minePraise, TextView minePrivacy, TextView mineSetting,
      View myTopbar, TextView userName) {
    // ViewDataBinding sizes its tracking of observed fields by the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.mineAgreement = mineAgreement;
    this.mineDeclare = mineDeclare;
    this.mineFeedback = mineFeedback;
    this.mineMember = mineMember;
    this.minePraise = minePraise;
    this.minePrivacy = minePrivacy;
    this.mineSetting = mineSetting;
    this.myTopbar = myTopbar;
    this.userName = userName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout parameters for the
    // inflated root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is attached nowhere and gets no layout parameters
    // from one.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_mine; a binding of another layout
    // makes it throw ClassCastException.
    return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
  }
}
