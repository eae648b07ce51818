/*
 * Typed entry point for the activity_time_keeping_side layout, which exposes no id'd views, so the
 * class adds only factory methods to ViewDataBinding. Every inflate overload ends in
 * inflateInternal with R.layout.activity_time_keeping_side, and both bind overloads go through
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent().
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_time_keeping_side. Each one is final and set once by the
 * constructor.
 */
public abstract class ActivityTimeKeepingSideBinding extends ViewDataBinding {
  protected ActivityTimeKeepingSideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTimeKeepingSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil holds, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeKeepingSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeKeepingSideBinding>inflateInternal(inflater, R.layout.activity_time_keeping_side, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeKeepingSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeKeepingSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached and the
    // caller must add it to a view tree.
    return ViewDataBinding.<ActivityTimeKeepingSideBinding>inflateInternal(inflater, R.layout.activity_time_keeping_side, null, false, component);
  }

  public static ActivityTimeKeepingSideBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeKeepingSideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTimeKeepingSideBinding)bind(component, view, R.layout.activity_time_keeping_side);
  }
}
