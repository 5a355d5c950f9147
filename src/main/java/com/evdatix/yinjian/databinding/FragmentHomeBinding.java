/*
 * Gives typed access to the views of fragment_home, and HomeFragment reads the tool entries and
 * course list through these fields. Inflating goes through inflateInternal with
 * R.layout.fragment_home, and bind wraps a view that was already inflated from that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that take it. A concrete subclass maps the views to slots and calls the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.yinjian.R;

/**
 * Holds one final view reference for each view with an id in fragment_home. The
 * constructor assigns every field once, and the fields never change afterwards.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final TextView homeAudioWord;

  @NonNull
  public final TextView homeCut;

  @NonNull
  public final TextView homeDiscern;

  @NonNull
  public final TextView homeMerge;

  @NonNull
  public final TextView homeRecord;

  @NonNull
  public final TextView homeSpeed;

  @NonNull
  public final TextView homeTextAudio;

  @NonNull
  public final TextView homeVideoAudio;

  @NonNull
  public final TextView homeVolume;

  @NonNull
  public final View myTopbar;

  /**
   * Parameters follow the field names in alphabetical order, courseList first and myTopbar last,
   * so a subclass must pass its views in that order, not in slot order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseList, TextView homeAudioWord, TextView homeCut, TextView homeDiscern,
      TextView homeMerge, TextView homeRecord, TextView homeSpeed, TextView homeTextAudio,
      TextView homeVideoAudio, TextView homeVolume, View myTopbar) {
    // ViewDataBinding sizes its tracking of observed fields by this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.homeAudioWord = homeAudioWord;
    this.homeCut = homeCut;
    this.homeDiscern = homeDiscern;
    this.homeMerge = homeMerge;
    this.homeRecord = homeRecord;
    this.homeSpeed = homeSpeed;
    this.homeTextAudio = homeTextAudio;
    this.homeVideoAudio = homeVideoAudio;
    this.homeVolume = homeVolume;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout parameters and the
    // inflated root is not added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one and is attached
    // nowhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home; a view from another layout
    // yields another binding class and the cast throws ClassCastException.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
  }
}
