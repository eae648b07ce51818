/*
 * Wraps the activity_flashlight layout and exposes a RelativeLayout, two ImageViews and two
 * TextViews as final fields. inflate builds the tree from R.layout.activity_flashlight, and bind
 * attaches to an existing one. The overloads without a component fill in DataBindingUtil's default
 * before reaching ViewDataBinding.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.R;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout carmeview;

  @NonNull
  public final ImageView iv0ff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final TextView tvFinsh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned once to its final field, and the first three values go straight to
   * ViewDataBinding. A subclass must keep the parameter order, because ivOn and the other
   * ImageView share a type.
   */
  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout carmeview, ImageView iv0ff, ImageView ivOn, TextView tvFinsh,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carmeview = carmeview;
    this.iv0ff = iv0ff;
    this.ivOn = ivOn;
    this.tvFinsh = tvFinsh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the returned tree detached for the caller to place.
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, null, false, component);
  }

  public static ActivityFlashlightBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_flashlight, the layout id passed here.
    return (ActivityFlashlightBinding)bind(component, view, R.layout.activity_flashlight);
  }
}
