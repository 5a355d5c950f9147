/*
 * Gives typed access to the five views with ids in activity_feedback_list, either by inflating
 * that layout or by attaching to a view already inflated from it. Each inflate and bind overload
 * ends in a ViewDataBinding call that names R.layout.activity_feedback_list. The overloads without
 * a component argument pass DataBindingUtil's default component. ActivityFeedbackListBindingImpl
 * finds the views and passes them to the protected constructor.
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
 * Holds one final view reference for each view with an id in activity_feedback_list. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataMessage;

  @NonNull
  public final RecyclerView feedbackView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView noMessage;

  /**
   * The views come in alphabetical order of field name. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields, and ActivityFeedbackListBindingImpl passes 0.
   */
  protected ActivityFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataMessage, RecyclerView feedbackView, ImageView ivBack, View myTopbar,
      TextView noMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataMessage = dataMessage;
    this.feedbackView = feedbackView;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.noMessage = noMessage;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated view is added to root. With false, root only supplies
    // layout parameters for the layout's root view.
    return ViewDataBinding.<ActivityFeedbackListBinding>inflateInternal(inflater, R.layout.activity_feedback_list, root, attachToParent, component);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place getRoot() itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityFeedbackListBinding>inflateInternal(inflater, R.layout.activity_feedback_list, null, false, component);
  }

  public static ActivityFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view already inflated from activity_feedback_list. The cast relies on the
    // binding returned for that layout id being of this type.
    return (ActivityFeedbackListBinding) bind(component, view, R.layout.activity_feedback_list);
  }
}
