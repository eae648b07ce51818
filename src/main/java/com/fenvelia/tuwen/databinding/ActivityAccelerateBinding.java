/*
 * Gives typed access to the views of the activity_accelerate layout, here one LottieAnimationView.
 * The inflate overloads build a new view tree from that layout, and bind wraps a tree already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * on to the matching overload that takes one, and ViewDataBinding's inflateInternal and bind
 * create the concrete instance.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_accelerate. Each one is final and set once by the constructor.
 */
public abstract class ActivityAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieanimationview;

  /**
   * Only a subclass can construct this; it supplies the view it has already found and the count of
   * observed local fields.
   */
  protected ActivityAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieanimationview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieanimationview = lottieanimationview;
  }

  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: root supplies layout params, and with
    // attachToRoot true the new tree is also added to it.
    return ViewDataBinding.<ActivityAccelerateBinding>inflateInternal(inflater, R.layout.activity_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccelerateBinding>inflateInternal(inflater, R.layout.activity_accelerate, null, false, component);
  }

  public static ActivityAccelerateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_accelerate.
    return (ActivityAccelerateBinding)bind(component, view, R.layout.activity_accelerate);
  }
}
