/*
 * Exposes ten views of the activity_audio_search layout as typed, non-null, final fields, built on
 * the androidx data binding base class. A binding is obtained either by inflating the layout with
 * an inflate overload or by wrapping an inflated tree with bind. Component-less overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which pass
 * R.layout.activity_audio_search to ViewDataBinding. The protected constructor stores every view
 * once, so the set of views is fixed for the binding's lifetime.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Abstract; ViewDataBinding yields the concrete instance, and the final fields are assigned only
 * in the constructor.
 */
public abstract class ActivityAudioSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDir;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a bare View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final ImageView searchImg;

  /**
   * The only editable text field in this binding; the text is not read or bound here.
   */
  @NonNull
  public final EditText searchTxt;

  /**
   * Held as a container only; its children other than the listed buttons are not exposed.
   */
  @NonNull
  public final LinearLayout tipContainer;

  /**
   * Arguments must match field order; several share TextView or ImageView types, so swapping them
   * compiles yet wires the wrong view.
   */
  protected ActivityAudioSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioList, ImageView btnClose, TextView btnDir, TextView btnSure, TextView empty,
      ImageView ivBack, View myTopbar, ImageView searchImg, EditText searchTxt,
      LinearLayout tipContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioList = audioList;
    this.btnClose = btnClose;
    this.btnDir = btnDir;
    this.btnSure = btnSure;
    this.empty = empty;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.searchImg = searchImg;
    this.searchTxt = searchTxt;
    this.tipContainer = tipContainer;
  }

  @NonNull
  public static ActivityAudioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the tree joins root; when false root only lends layout
    // parameters, per LayoutInflater.
    return ViewDataBinding.<ActivityAudioSearchBinding>inflateInternal(inflater, R.layout.activity_audio_search, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAudioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent, for example an activity that sets the returned root as its
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout parameters.
    return ViewDataBinding.<ActivityAudioSearchBinding>inflateInternal(inflater, R.layout.activity_audio_search, null, false, component);
  }

  /**
   * For a tree that is already inflated, to avoid inflating it twice.
   */
  public static ActivityAudioSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from activity_audio_search.
    return (ActivityAudioSearchBinding) bind(component, view, R.layout.activity_audio_search);
  }
}
