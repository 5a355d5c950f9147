/*
 * Gives typed access to the eleven views with ids in activity_recorder_discern, by inflating that
 * layout or by attaching to a view already inflated from it. Each inflate and bind overload
 * reaches ViewDataBinding with R.layout.activity_recorder_discern. The overloads without a
 * component argument substitute DataBindingUtil's default component.
 * ActivityRecorderDiscernBindingImpl finds all the views in one pass and passes them to the
 * protected constructor in alphabetical order of field name.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.view.VoiceLineView;

/**
 * Holds one final view reference for each view with an id in activity_recorder_discern. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityRecorderDiscernBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final VoiceLineView voicLine;

  /**
   * The eleven view parameters must stay in step with the argument order used by
   * ActivityRecorderDiscernBindingImpl, which maps slots to parameters by position. For example,
   * slot 10 goes first as btnPlay and slot 7 goes last as voicLine. _localFieldCount is the number
   * of observed local fields, and the subclass passes 0.
   */
  protected ActivityRecorderDiscernBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, EditText content, ImageView ivBack, View myTopbar, TextView save,
      LinearLayout selectLanguage, Chronometer timer, TextView tip, TextView txt,
      TextView txtSize, VoiceLineView voicLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.content = content;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.save = save;
    this.selectLanguage = selectLanguage;
    this.timer = timer;
    this.tip = tip;
    this.txt = txt;
    this.txtSize = txtSize;
    this.voicLine = voicLine;
  }

  @NonNull
  public static ActivityRecorderDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the new view becomes a child of root. If it is false, root only
    // lends layout parameters, and a null root lends none.
    return ViewDataBinding.<ActivityRecorderDiscernBinding>inflateInternal(inflater, R.layout.activity_recorder_discern, root, attachToParent, component);
  }

  @NonNull
  public static ActivityRecorderDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityRecorderDiscernBinding>inflateInternal(inflater, R.layout.activity_recorder_discern, null, false, component);
  }

  public static ActivityRecorderDiscernBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderDiscernBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_recorder_discern, because the returned binding is cast to
    // this type.
    return (ActivityRecorderDiscernBinding) bind(component, view, R.layout.activity_recorder_discern);
  }
}
