/*
 * Gives typed access to the one RecyclerView in the fragment_imgs layout. It offers static ways to
 * get that binding, either by inflating R.layout.fragment_imgs or by wrapping a view already
 * inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Those deprecated
 * twins are the only place the layout id is handed to ViewDataBinding.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for fragment_imgs. Each one is final and set once by the constructor.
 */
public abstract class FragmentImgsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyerview;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * FragmentImgsBindingImpl passes 0.
   */
  protected FragmentImgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyerview = recyerview;
  }

  @NonNull
  public static FragmentImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentImgsBinding>inflateInternal(inflater, R.layout.fragment_imgs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImgsBinding>inflateInternal(inflater, R.layout.fragment_imgs, null, false, component);
  }

  public static FragmentImgsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder registered for R.layout.fragment_imgs producing a
    // FragmentImgsBinding.
    return (FragmentImgsBinding)bind(component, view, R.layout.fragment_imgs);
  }
}
