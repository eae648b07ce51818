/*
 * Gives typed access to seven views of the fragment_newsinfo layout: a SmartRefreshLayout, a
 * RecyclerView, a LottieAnimationView, two LinearLayouts and two TextViews. Static entry points
 * inflate R.layout.fragment_newsinfo or wrap a view inflated from it. Overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which call ViewDataBinding. FragmentNewsinfoBindingImpl supplies the seven references through
 * the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for fragment_newsinfo. Each one is final and set once by the constructor.
 */
public abstract class FragmentNewsinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivHddb;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llshuaxin;

  @NonNull
  public final LinearLayout nulldata;

  @NonNull
  public final RecyclerView recyerview;

  @NonNull
  public final TextView settingwifi;

  @NonNull
  public final SmartRefreshLayout smrtrefreshlayout;

  /**
   * Parameters come in alphabetical field order, not in the slot order of the view map, so the
   * subclass must pick each argument by its slot index. Swapping two arguments of the same type,
   * such as the two TextViews, would compile and silently mix them up.
   */
  protected FragmentNewsinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivHddb, LottieAnimationView laAw, LinearLayout llshuaxin, LinearLayout nulldata,
      RecyclerView recyerview, TextView settingwifi, SmartRefreshLayout smrtrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHddb = ivHddb;
    this.laAw = laAw;
    this.llshuaxin = llshuaxin;
    this.nulldata = nulldata;
    this.recyerview = recyerview;
    this.settingwifi = settingwifi;
    this.smrtrefreshlayout = smrtrefreshlayout;
  }

  @NonNull
  public static FragmentNewsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentNewsinfoBinding>inflateInternal(inflater, R.layout.fragment_newsinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsinfoBinding>inflateInternal(inflater, R.layout.fragment_newsinfo, null, false, component);
  }

  public static FragmentNewsinfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder for R.layout.fragment_newsinfo producing a
    // FragmentNewsinfoBinding.
    return (FragmentNewsinfoBinding)bind(component, view, R.layout.fragment_newsinfo);
  }
}
