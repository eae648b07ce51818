/*
 * Keeps final references to the twelve views of the activity_apply_money_info layout, so an
 * activity can reach them as fields instead of looking each one up by id. The inflate overloads
 * build a new view tree from that layout and wrap it, and the bind overloads wrap a tree that is
 * already inflated. Every overload ends in inflateInternal or the inherited bind, each given
 * R.layout.activity_apply_money_info. A subclass passes the actual view instances into the
 * protected constructor.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.fenvelia.tuwen.R;

public abstract class ActivityApplyMoneyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinsh;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlToobar;

  @NonNull
  public final TabItem tabYqhy;

  @NonNull
  public final TabItem tabYzl;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvJindu;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTxjl;

  @NonNull
  public final TextView tvYqhy;

  @NonNull
  public final TextView tvZhanghu;

  /**
   * Each view argument is stored once in its matching final field, so the references stay fixed
   * for the binding's lifetime. The component, root and _localFieldCount go to ViewDataBinding
   * unchanged.
   */
  protected ActivityApplyMoneyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFinsh, ProgressBar progressbar, RecyclerView recyclerview,
      RelativeLayout rlToobar, TabItem tabYqhy, TabItem tabYzl, TabLayout tablayout,
      TextView tvJindu, TextView tvMoney, TextView tvTxjl, TextView tvYqhy, TextView tvZhanghu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinsh = ivFinsh;
    this.progressbar = progressbar;
    this.recyclerview = recyclerview;
    this.rlToobar = rlToobar;
    this.tabYqhy = tabYqhy;
    this.tabYzl = tabYzl;
    this.tablayout = tablayout;
    this.tvJindu = tvJindu;
    this.tvMoney = tvMoney;
    this.tvTxjl = tvTxjl;
    this.tvYqhy = tvYqhy;
    this.tvZhanghu = tvZhanghu;
  }

  @NonNull
  public static ActivityApplyMoneyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's process-wide default component, so callers without their own
    // component can use this overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root, if given, only supplies layout parameters for the new tree.
    return ViewDataBinding.<ActivityApplyMoneyInfoBinding>inflateInternal(inflater, R.layout.activity_apply_money_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMoneyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent at all.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree stays detached and gets no parent layout
    // parameters; the caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityApplyMoneyInfoBinding>inflateInternal(inflater, R.layout.activity_apply_money_info, null, false, component);
  }

  public static ActivityApplyMoneyInfoBinding bind(@NonNull View view) {
    // Same default-component substitution as the inflate overloads, applied to a view tree that
    // already exists.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMoneyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_apply_money_info, which is
    // the layout id handed to bind here.
    return (ActivityApplyMoneyInfoBinding)bind(component, view, R.layout.activity_apply_money_info);
  }
}
