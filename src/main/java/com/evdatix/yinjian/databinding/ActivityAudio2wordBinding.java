/*
 * Gives typed, non-null access to ten views of the activity_audio2word layout on top of the
 * androidx data binding base class. Callers either inflate the layout through an inflate overload
 * or attach to an already inflated tree with bind. Both paths end in ViewDataBinding, which
 * produces an instance whose fields are filled once through the protected constructor. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants, so every path reaches the same layout id.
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

import com.evdatix.yinjian.R;
import com.evdatix.yinjian.view.VoiceLineView;

/**
 * Abstract, so instances come from a subclass; the view fields are final, so each keeps the view
 * it was given for the binding's whole lifetime.
 */
public abstract class ActivityAudio2wordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnShared;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final VoiceLineView voicLine;

  /**
   * Views arrive in field-declaration order; a subclass must pass each at its matching position,
   * because swapping two arguments of the same type would compile yet wire the wrong view.
   */
  protected ActivityAudio2wordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCopy, ImageView btnPlay, TextView btnSave, LinearLayout btnShared,
      TextView content, TextView endTime, ImageView ivBack, View myTopbar, TextView startTime,
      VoiceLineView voicLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.btnShared = btnShared;
    this.content = content;
    this.endTime = endTime;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.startTime = startTime;
    this.voicLine = voicLine;
  }

  @NonNull
  public static ActivityAudio2wordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Usual entry point when the caller supplies a parent; it only adds the default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudio2wordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityAudio2wordBinding>inflateInternal(inflater, R.layout.activity_audio2word, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAudio2wordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudio2wordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAudio2wordBinding>inflateInternal(inflater, R.layout.activity_audio2word, null, false, component);
  }

  /**
   * For a tree that is already inflated, such as one set with setContentView, instead of inflating
   * again.
   */
  public static ActivityAudio2wordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudio2wordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_audio2word.
    return (ActivityAudio2wordBinding) bind(component, view, R.layout.activity_audio2word);
  }
}
