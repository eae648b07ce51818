/*
 * Supplies the static inflate and bind entry points for the fragment_joke layout. The binding
 * declares no view fields, so callers reach only the root, through getRoot(). Overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which hand R.layout.fragment_joke to ViewDataBinding.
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
 * Holds view references for fragment_joke. Each one is final and set once by the constructor.
 */
public abstract class FragmentJokeBinding extends ViewDataBinding {
  /**
   * No views are passed in, and the subclass gives 0 as the local field count because nothing
   * observable is tracked.
   */
  protected FragmentJokeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentJokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJokeBinding>inflateInternal(inflater, R.layout.fragment_joke, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root gets no layout parameters
    // from a container until one adds it.
    return ViewDataBinding.<FragmentJokeBinding>inflateInternal(inflater, R.layout.fragment_joke, null, false, component);
  }

  public static FragmentJokeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJokeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJokeBinding)bind(component, view, R.layout.fragment_joke);
  }
}
