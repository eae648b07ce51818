/*
 * Gives typed access to three views of the activity_add_notes layout: two TextViews and one
 * EditText, tvNotes. The inflate overloads create a new view tree from the layout, and bind wraps
 * one already inflated. The shorter overloads add DataBindingUtil's default component and forward,
 * and ViewDataBinding's inflateInternal and bind return the concrete instance.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_add_notes. Each one is final and set once by the constructor.
 */
public abstract class ActivityAddNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFinsh;

  @NonNull
  public final EditText tvNotes;

  @NonNull
  public final TextView tvOk;

  /**
   * The view parameters arrive in name order (tvFinsh, tvNotes, tvOk), not layout order, and a
   * subclass must pass them the same way.
   */
  protected ActivityAddNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinsh, EditText tvNotes, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinsh = tvFinsh;
    this.tvNotes = tvNotes;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params, and the tree
    // is returned unattached.
    return ViewDataBinding.<ActivityAddNotesBinding>inflateInternal(inflater, R.layout.activity_add_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from one.
    return ViewDataBinding.<ActivityAddNotesBinding>inflateInternal(inflater, R.layout.activity_add_notes, null, false, component);
  }

  public static ActivityAddNotesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_add_notes.
    return (ActivityAddNotesBinding)bind(component, view, R.layout.activity_add_notes);
  }
}
