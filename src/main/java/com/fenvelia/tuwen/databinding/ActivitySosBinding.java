/*
 * Gives typed access to four views of activity_sos (two ImageViews and two TextViews) and provides
 * the static inflate and bind entry points. Calls without a component use DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass R.layout.activity_sos
 * to ViewDataBinding, and a subclass provides the views through the protected constructor.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_sos. Each one is final and set once by the constructor.
 */
public abstract class ActivitySosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv0ff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final TextView tvFinsh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in parameter order iv0ff, ivOn, tvFinsh, tvTitle. Swapping the two ImageViews
   * or the two TextViews would compile and go unnoticed.
   */
  protected ActivitySosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv0ff, ImageView ivOn, TextView tvFinsh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv0ff = iv0ff;
    this.ivOn = ivOn;
    this.tvFinsh = tvFinsh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same binding as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySosBinding>inflateInternal(inflater, R.layout.activity_sos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivitySosBinding>inflateInternal(inflater, R.layout.activity_sos, null, false, component);
  }

  public static ActivitySosBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_sos through the base bind and casts it to
    // ActivitySosBinding.
    return (ActivitySosBinding)bind(component, view, R.layout.activity_sos);
  }
}
