/*
 * Exposes the six id'd views of activity_feed_back as typed fields: two EditTexts, two TextViews,
 * an ImageView and a plain View. The inflate overloads create a new tree from the layout and the
 * bind overloads wrap an existing one. All of them reach the base class with
 * R.layout.activity_feed_back. Where no component is given, DataBindingUtil's default component is
 * used.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_feed_back. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackComment;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only typed as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View myTopbar;

  /**
   * Views arrive in parameter order and are stored without a null check.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackComment, EditText feedbackContact, TextView feedbackSubmit,
      TextView history, ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackComment = feedbackComment;
    this.feedbackContact = feedbackContact;
    this.feedbackSubmit = feedbackSubmit;
    this.history = history;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  /**
   * When attachToParent is true, the tree is added to root. Otherwise a non-null root only lends
   * its layout parameters.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_feed_back instead of creating views.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the base bind is cast to this class.
    return (ActivityFeedBackBinding) bind(component, view, R.layout.activity_feed_back);
  }
}
