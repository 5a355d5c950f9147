/*
 * Exposes the eleven id'd views of the activity_character_audio layout as typed fields, among them
 * an EditText, a RecyclerView, two SeekBars and several TextViews. Callers either inflate a fresh
 * tree through the static inflate overloads or wrap an existing tree through bind. Each path
 * reaches the base class with R.layout.activity_character_audio and comes back typed as this
 * class. The overloads that take no component pass DataBindingUtil's default component, and the
 * ones that take one are marked deprecated.
 */
package com.evdatix.yinjian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in activity_character_audio. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class ActivityCharacterAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final RecyclerView chartList;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView defaultPitch;

  @NonNull
  public final TextView defaultSpeed;

  @NonNull
  public final LinearLayout formatContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final SeekBar pitchSeekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView type;

  /**
   * Subclasses pass in the views they found in the inflated tree, and each argument is stored as
   * given, with no null check.
   */
  protected ActivityCharacterAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConvert, RecyclerView chartList, EditText content, TextView defaultPitch,
      TextView defaultSpeed, LinearLayout formatContainer, ImageView ivBack, View myTopbar,
      SeekBar pitchSeekBar, SeekBar speedSeekBar, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.chartList = chartList;
    this.content = content;
    this.defaultPitch = defaultPitch;
    this.defaultSpeed = defaultSpeed;
    this.formatContainer = formatContainer;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.pitchSeekBar = pitchSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.type = type;
  }

  /**
   * The usual LayoutInflater rules apply. When attachToParent is true, the tree is added to root.
   * Otherwise root, if given, only supplies layout parameters for the returned root.
   */
  @NonNull
  public static ActivityCharacterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<ActivityCharacterAudioBinding>inflateInternal(inflater, R.layout.activity_character_audio, root, attachToParent, component);
  }

  /**
   * Uses no parent, so the returned tree is detached and the caller must place its root, for
   * example as activity content.
   */
  @NonNull
  public static ActivityCharacterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharacterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCharacterAudioBinding>inflateInternal(inflater, R.layout.activity_character_audio, null, false, component);
  }

  /**
   * Works on a view tree already inflated from activity_character_audio, and creates no new views.
   */
  public static ActivityCharacterAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharacterAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (ActivityCharacterAudioBinding) bind(component, view, R.layout.activity_character_audio);
  }
}
