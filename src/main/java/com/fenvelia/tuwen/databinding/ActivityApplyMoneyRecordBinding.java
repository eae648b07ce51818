/*
 * Exposes the six views of the activity_apply_money_record layout as final fields, among them a
 * RecyclerView, a SmartRefreshLayout and a LinearLayout. inflate creates and wraps a new tree,
 * while bind wraps one that already exists. All overloads resolve to inflateInternal or the
 * inherited bind with R.layout.activity_apply_money_record, and those without a component
 * substitute DataBindingUtil's default.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvelia.tuwen.R;

public abstract class ActivityApplyMoneyRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinsh;

  @NonNull
  public final LinearLayout llnulldata;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlToobar;

  @NonNull
  public final SmartRefreshLayout smrtrefreshlayout;

  @NonNull
  public final TextView tvTxjl;

  /**
   * Only a subclass calls this. It copies each view into its field once and forwards the
   * component, root and local field count to ViewDataBinding.
   */
  protected ActivityApplyMoneyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFinsh, LinearLayout llnulldata, RecyclerView recyclerview,
      RelativeLayout rlToobar, SmartRefreshLayout smrtrefreshlayout, TextView tvTxjl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinsh = ivFinsh;
    this.llnulldata = llnulldata;
    this.recyclerview = recyclerview;
    this.rlToobar = rlToobar;
    this.smrtrefreshlayout = smrtrefreshlayout;
    this.tvTxjl = tvTxjl;
  }

  @NonNull
  public static ActivityApplyMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default component and otherwise keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root. With false, root
    // is used only for layout parameters, and the caller adds the view itself.
    return ViewDataBinding.<ActivityApplyMoneyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_money_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which uses no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false produces a detached tree whose root has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityApplyMoneyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_money_record, null, false, component);
  }

  public static ActivityApplyMoneyRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMoneyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only when the view came from
    // activity_apply_money_record.
    return (ActivityApplyMoneyRecordBinding)bind(component, view, R.layout.activity_apply_money_record);
  }
}
