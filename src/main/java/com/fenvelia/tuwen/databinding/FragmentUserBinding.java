/*
 * Gives typed access to nine views of the fragment_user layout: an EnergyTree custom view, a
 * RecyclerView, an ImageView, a LinearLayout and five TextViews. Static entry points inflate
 * R.layout.fragment_user or wrap a view inflated from it. Overloads lacking a component argument
 * add DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones, which call
 * ViewDataBinding. FragmentUserBindingImpl finds the nine views and passes them through the
 * protected constructor.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.EnergyTree;

/**
 * Holds view references for fragment_user. Each one is final and set once by the constructor.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final EnergyTree customView;

  @NonNull
  public final TextView duijinbi;

  @NonNull
  public final LinearLayout llLjtx;

  @NonNull
  public final RecyclerView recyerview;

  @NonNull
  public final TextView tvHuoyuedu;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvKetixian;

  @NonNull
  public final TextView tvLjlq;

  @NonNull
  public final ImageView usericon;

  /**
   * Parameters are in alphabetical field order, and five of them are TextViews, so an argument
   * passed in the wrong position would still compile and wire up the wrong text view.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnergyTree customView, TextView duijinbi, LinearLayout llLjtx, RecyclerView recyerview,
      TextView tvHuoyuedu, TextView tvJinbi, TextView tvKetixian, TextView tvLjlq,
      ImageView usericon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customView = customView;
    this.duijinbi = duijinbi;
    this.llLjtx = llLjtx;
    this.recyerview = recyerview;
    this.tvHuoyuedu = tvHuoyuedu;
    this.tvJinbi = tvJinbi;
    this.tvKetixian = tvKetixian;
    this.tvLjlq = tvLjlq;
    this.usericon = usericon;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder for R.layout.fragment_user producing a FragmentUserBinding.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
