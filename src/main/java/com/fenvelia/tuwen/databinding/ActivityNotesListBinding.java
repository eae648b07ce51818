/*
 * Offers static ways to obtain the eight views of the activity_notes_list layout, either by
 * inflating it or by binding to a view already inflated from it. Overloads without a component
 * look up DataBindingUtil's default component and forward to the overloads that take one. Only
 * those component overloads name R.layout.activity_notes_list when calling into ViewDataBinding. A
 * subclass provides the actual views through the protected constructor.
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

import com.fenvelia.tuwen.R;

/**
 * Holds view references for activity_notes_list. Each one is final and set once by the constructor.
 */
public abstract class ActivityNotesListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout settingLl;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFinsh;

  @NonNull
  public final TextView tvOvlerAdd;

  @NonNull
  public final TextView tvSettingNo;

  @NonNull
  public final TextView tvSettingYes;

  /**
   * Arguments are stored in the order they are declared, with no checks. The caller decides which
   * view lands in which field, so getting the argument order wrong swaps views of the same type
   * silently.
   */
  protected ActivityNotesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, RecyclerView recyclerview, LinearLayout settingLl, TextView tvEdit,
      TextView tvFinsh, TextView tvOvlerAdd, TextView tvSettingNo, TextView tvSettingYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.recyclerview = recyclerview;
    this.settingLl = settingLl;
    this.tvEdit = tvEdit;
    this.tvFinsh = tvFinsh;
    this.tvOvlerAdd = tvOvlerAdd;
    this.tvSettingNo = tvSettingNo;
    this.tvSettingYes = tvSettingYes;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and the four-argument one give the
    // same result.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotesListBinding>inflateInternal(inflater, R.layout.activity_notes_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, and its layout
    // parameters come from no parent.
    return ViewDataBinding.<ActivityNotesListBinding>inflateInternal(inflater, R.layout.activity_notes_list, null, false, component);
  }

  public static ActivityNotesListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for R.layout.activity_notes_list is cast down to
    // ActivityNotesListBinding.
    return (ActivityNotesListBinding)bind(component, view, R.layout.activity_notes_list);
  }
}
