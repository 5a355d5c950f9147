/*
 * Exposes the back image, top bar, WebView and title text of activity_webview as typed fields. Its
 * static factories either inflate the layout or bind an existing root, both through
 * ViewDataBinding with R.layout.activity_webview. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_webview. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final WebView webCommonView;

  @NonNull
  public final TextView webViewTitle;

  /**
   * Parameters follow alphabetical field order (ivBack, myTopbar, webCommonView, webViewTitle), so
   * a subclass must pass its views in that order.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar, WebView webCommonView, TextView webViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.webCommonView = webCommonView;
    this.webViewTitle = webViewTitle;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, root only lends layout params; when true, the inflated root is
    // also added to it.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToParent, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent-based layout params.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on a view inflated as the root of activity_webview; the generic binding is cast
    // to this type.
    return (ActivityWebviewBinding) bind(component, view, R.layout.activity_webview);
  }
}
