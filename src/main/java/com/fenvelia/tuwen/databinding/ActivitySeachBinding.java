/*
 * Exposes the seven views of activity_seach, including an EditText, a ListView and a
 * SmartRefreshLayout, to code that inflates or binds that layout. Overloads without a component
 * fill in DataBindingUtil's default component and call the overloads that take one. Those in turn
 * pass R.layout.activity_seach to ViewDataBinding, which creates the concrete subclass that
 * supplies the views through the protected constructor.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_seach. Each one is final and set once by the constructor.
 */
public abstract class ActivitySeachBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etSeach;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SmartRefreshLayout smrtrefreshlayout;

  @NonNull
  public final TextView ssrs;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvFanhui;

  /**
   * Stores the seven views exactly as given, in the order back, etSeach, listview,
   * smrtrefreshlayout, ssrs, tvCont, tvFanhui. The three TextView arguments can be swapped without
   * any compile error.
   */
  protected ActivitySeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, EditText etSeach, ListView listview, SmartRefreshLayout smrtrefreshlayout,
      TextView ssrs, TextView tvCont, TextView tvFanhui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSeach = etSeach;
    this.listview = listview;
    this.smrtrefreshlayout = smrtrefreshlayout;
    this.ssrs = ssrs;
    this.tvCont = tvCont;
    this.tvFanhui = tvFanhui;
  }

  @NonNull
  public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument call.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag decide where the inflated root ends up: attachToRoot true adds it
    // to root.
    return ViewDataBinding.<ActivitySeachBinding>inflateInternal(inflater, R.layout.activity_seach, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ActivitySeachBinding>inflateInternal(inflater, R.layout.activity_seach, null, false, component);
  }

  public static ActivitySeachBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeachBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for R.layout.activity_seach is cast down to ActivitySeachBinding.
    return (ActivitySeachBinding)bind(component, view, R.layout.activity_seach);
  }
}
