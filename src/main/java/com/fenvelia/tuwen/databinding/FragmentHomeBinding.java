/*
 * Typed view holder for the fragment_home layout, exposing a LottieAnimationView gif, TextViews
 * ivSetting and ljfd, and LinearLayouts llNotes, llSdt, llSos, llTpfd and llfloat, each stored
 * once by the protected constructor. Static inflate overloads end in inflateInternal with
 * R.layout.fragment_home, and the bind overloads cast what ViewDataBinding.bind returns for that
 * id. Overloads without a component take DataBindingUtil.getDefaultComponent().
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for fragment_home. Each one is final and set once by the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The Lottie view comes from the com.airbnb.lottie library, so both the layout and this field
   * depend on it.
   */
  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView ljfd;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llSdt;

  @NonNull
  public final LinearLayout llSos;

  @NonNull
  public final LinearLayout llTpfd;

  @NonNull
  public final LinearLayout llfloat;

  /**
   * Parameters arrive in this fixed order, which the subclass matches slot by slot when it passes
   * views from its bindings array. Adding a view means a new parameter here and a matching
   * argument there.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView gif, TextView ivSetting, TextView ljfd, LinearLayout llNotes,
      LinearLayout llSdt, LinearLayout llSos, LinearLayout llTpfd, LinearLayout llfloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.ivSetting = ivSetting;
    this.ljfd = ljfd;
    this.llNotes = llNotes;
    this.llSdt = llSdt;
    this.llSos = llSos;
    this.llTpfd = llTpfd;
    this.llfloat = llfloat;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding the library has
    // registered for it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
