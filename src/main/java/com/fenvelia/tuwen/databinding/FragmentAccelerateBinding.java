/*
 * Typed view holder for the fragment_accelerate layout, exposing six TextViews accelerate1 to
 * accelerate6, an ImageView ivLaji, and TextViews tvClearlaji and tvLaji. The protected
 * constructor stores each view once, receiving them in the order its subclass pulls them from the
 * bindings array. Every static inflate overload ends in inflateInternal with
 * R.layout.fragment_accelerate, and the bind overloads cast the result of ViewDataBinding.bind for
 * that id. Overloads without a component take DataBindingUtil.getDefaultComponent().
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
 * Holds view references for fragment_accelerate. Each one is final and set once by the constructor.
 */
public abstract class FragmentAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final TextView accelerate1;

  @NonNull
  public final TextView accelerate2;

  @NonNull
  public final TextView accelerate3;

  @NonNull
  public final TextView accelerate4;

  @NonNull
  public final TextView accelerate5;

  @NonNull
  public final TextView accelerate6;

  @NonNull
  public final ImageView ivLaji;

  @NonNull
  public final TextView tvClearlaji;

  @NonNull
  public final TextView tvLaji;

  /**
   * Parameter order is accelerate1 to accelerate6, then ivLaji, tvClearlaji, tvLaji. The subclass
   * passes its array slots in exactly this order, so adding or reordering a parameter means
   * changing that call too.
   */
  protected FragmentAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accelerate1, TextView accelerate2, TextView accelerate3, TextView accelerate4,
      TextView accelerate5, TextView accelerate6, ImageView ivLaji, TextView tvClearlaji,
      TextView tvLaji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerate1 = accelerate1;
    this.accelerate2 = accelerate2;
    this.accelerate3 = accelerate3;
    this.accelerate4 = accelerate4;
    this.accelerate5 = accelerate5;
    this.accelerate6 = accelerate6;
    this.ivLaji = ivLaji;
    this.tvClearlaji = tvClearlaji;
    this.tvLaji = tvLaji;
  }

  @NonNull
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_accelerate and returns the binding class the
    // library has registered for that layout id, typed here as this abstract parent.
    return ViewDataBinding.<FragmentAccelerateBinding>inflateInternal(inflater, R.layout.fragment_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached.
    return ViewDataBinding.<FragmentAccelerateBinding>inflateInternal(inflater, R.layout.fragment_accelerate, null, false, component);
  }

  public static FragmentAccelerateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccelerateBinding)bind(component, view, R.layout.fragment_accelerate);
  }
}
