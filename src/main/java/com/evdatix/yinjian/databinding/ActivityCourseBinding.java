/*
 * Exposes the four id'd views of activity_course as typed fields: a RecyclerView, an ImageView, a
 * LinearLayout and a plain View. inflate builds a new tree from the layout and bind wraps an
 * existing one. Both hand R.layout.activity_course to the base class, and the overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_course. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held only as a View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the four views in parameter order after the base class is set up, and checks no
   * argument for null.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseView, ImageView ivBack, View myTopbar, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseView = courseView;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.rootView = rootView;
  }

  /**
   * When attachToParent is false, a non-null root only provides layout parameters and the returned
   * tree stays detached.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToParent, component);
  }

  /**
   * Inflates without any parent view, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is typed as the general binding class.
    return (ActivityCourseBinding) bind(component, view, R.layout.activity_course);
  }
}
