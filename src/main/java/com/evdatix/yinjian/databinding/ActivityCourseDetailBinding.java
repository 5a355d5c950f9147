/*
 * Exposes the ten id'd views of activity_course_detail as typed fields. They include a VideoView
 * from the dueeeke videoplayer library, a RecyclerView, three ImageViews, two TextViews, a plain
 * View, a LinearLayout and a RelativeLayout. The static inflate overloads create a new tree from
 * the layout and the bind overloads wrap one that already exists. Both reach the base class with
 * R.layout.activity_course_detail. Overloads taking a component are deprecated, and the rest pass
 * DataBindingUtil's default component.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_course_detail. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseDetailView;

  @NonNull
  public final ImageView currVideoImg;

  /**
   * Typed as the player library's VideoView, so callers use its own methods without a cast.
   */
  @NonNull
  public final VideoView dkPlayer;

  @NonNull
  public final ImageView icPlayBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lookNum;

  /**
   * Declared as View only, so widget-specific calls need a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout videoDetailContainer;

  /**
   * Subclasses supply views from the inflated tree, and each is stored in parameter order without
   * a null check.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseDetailView, ImageView currVideoImg, VideoView dkPlayer,
      ImageView icPlayBtn, ImageView ivBack, TextView lookNum, View myTopbar,
      LinearLayout rootView, TextView title, RelativeLayout videoDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailView = courseDetailView;
    this.currVideoImg = currVideoImg;
    this.dkPlayer = dkPlayer;
    this.icPlayBtn = icPlayBtn;
    this.ivBack = ivBack;
    this.lookNum = lookNum;
    this.myTopbar = myTopbar;
    this.rootView = rootView;
    this.title = title;
    this.videoDetailContainer = videoDetailContainer;
  }

  /**
   * When attachToParent is true, the tree is added to root. When it is false and a root is given,
   * the tree only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToParent, component);
  }

  /**
   * No parent is used, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as the general binding class.
    return (ActivityCourseDetailBinding) bind(component, view, R.layout.activity_course_detail);
  }
}
