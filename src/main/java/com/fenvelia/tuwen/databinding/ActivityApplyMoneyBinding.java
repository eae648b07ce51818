/*
 * Gives typed access to twelve views of the activity_apply_money layout. Among them are a
 * RecyclerView, a VerticalTextview from this app's view package, a LinearLayout and a
 * RelativeLayout; the rest are TextViews. The inflate overloads create a new view tree from the
 * layout, and bind wraps one already inflated. Each overload lacking a component supplies
 * DataBindingUtil's default one and forwards, while ViewDataBinding's inflateInternal and bind
 * return the concrete instance.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.VerticalTextview;

/**
 * Holds view references for activity_apply_money. Each one is final and set once by the
 * constructor.
 */
public abstract class ActivityApplyMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivFinsh;

  @NonNull
  public final LinearLayout llbindwechar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlGb;

  @NonNull
  public final VerticalTextview textsview;

  @NonNull
  public final TextView tvBdzt;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTxjl;

  @NonNull
  public final TextView tvTxsm;

  @NonNull
  public final TextView tvWecharName;

  /**
   * The twelve view parameters come in name order, and a subclass must match this order exactly,
   * since misordered TextViews share a type and would compile while landing in the wrong fields.
   */
  protected ActivityApplyMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivFinsh, LinearLayout llbindwechar, RecyclerView recyclerview, RelativeLayout rlGb,
      VerticalTextview textsview, TextView tvBdzt, TextView tvCommit, TextView tvCont,
      TextView tvMoney, TextView tvTxjl, TextView tvTxsm, TextView tvWecharName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinsh = ivFinsh;
    this.llbindwechar = llbindwechar;
    this.recyclerview = recyclerview;
    this.rlGb = rlGb;
    this.textsview = textsview;
    this.tvBdzt = tvBdzt;
    this.tvCommit = tvCommit;
    this.tvCont = tvCont;
    this.tvMoney = tvMoney;
    this.tvTxjl = tvTxjl;
    this.tvTxsm = tvTxsm;
    this.tvWecharName = tvWecharName;
  }

  @NonNull
  public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot true also adds the new tree
    // to root.
    return ViewDataBinding.<ActivityApplyMoneyBinding>inflateInternal(inflater, R.layout.activity_apply_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout params declared on the layout's root are not
    // applied.
    return ViewDataBinding.<ActivityApplyMoneyBinding>inflateInternal(inflater, R.layout.activity_apply_money, null, false, component);
  }

  public static ActivityApplyMoneyBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below relies on view coming from
    // activity_apply_money.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyMoneyBinding)bind(component, view, R.layout.activity_apply_money);
  }
}
