/*
 * Wraps the activity_lock layout and exposes seven views as final fields: a ConstraintLayout, a
 * SlideToggleView, the app's TextTabLayout, three TextViews and a ViewPager2. inflate creates a
 * tree from R.layout.activity_lock, and bind wraps an existing one. Every path ends in
 * ViewDataBinding with that layout id, and the component-less overloads use DataBindingUtil's
 * default component.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.TextTabLayout;

public abstract class ActivityLockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final SlideToggleView slideToggleView;

  @NonNull
  public final TextTabLayout tablayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNeicun;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only subclasses construct this type. Each view is copied once into its field, and tvDay,
   * tvNeicun and tvTime must arrive in that order because all three are TextViews.
   */
  protected ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLock, SlideToggleView slideToggleView, TextTabLayout tablayout,
      TextView tvDay, TextView tvNeicun, TextView tvTime, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLock = clLock;
    this.slideToggleView = slideToggleView;
    this.tablayout = tablayout;
    this.tvDay = tvDay;
    this.tvNeicun = tvNeicun;
    this.tvTime = tvTime;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the tree to root. Otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result has no parent until the caller attaches it.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding against activity_lock, then casting, requires that the view really came from that
    // layout.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}
