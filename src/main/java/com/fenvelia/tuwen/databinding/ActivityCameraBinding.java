/*
 * Holds the eight views of the activity_camera layout as final fields: a FrameLayout, an
 * ImageView, three RelativeLayouts, a TextView and two SlideCameraView instances. Callers either
 * inflate a new tree from R.layout.activity_camera or bind to a tree already shown. Both paths end
 * in ViewDataBinding with that layout id, and the component-less overloads substitute
 * DataBindingUtil's default component.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.SlideCameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameralayout;

  @NonNull
  public final ImageView ivSgd;

  @NonNull
  public final RelativeLayout rlPaizhao;

  @NonNull
  public final RelativeLayout rlSelectimget;

  @NonNull
  public final RelativeLayout rlSgd;

  @NonNull
  public final SlideCameraView slidFangda;

  @NonNull
  public final SlideCameraView slidLiangdu;

  @NonNull
  public final TextView tvFinsh;

  /**
   * The parameters follow field order, so slidFangda comes before slidLiangdu, and rlPaizhao,
   * rlSelectimget and rlSgd come in that order. Swapping two parameters of the same type still
   * compiles but stores the wrong view.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameralayout, ImageView ivSgd, RelativeLayout rlPaizhao,
      RelativeLayout rlSelectimget, RelativeLayout rlSgd, SlideCameraView slidFangda,
      SlideCameraView slidLiangdu, TextView tvFinsh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameralayout = cameralayout;
    this.ivSgd = ivSgd;
    this.rlPaizhao = rlPaizhao;
    this.rlSelectimget = rlSelectimget;
    this.rlSgd = rlSgd;
    this.slidFangda = slidFangda;
    this.slidLiangdu = slidLiangdu;
    this.tvFinsh = tvFinsh;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree joins root. Otherwise root
    // only contributes layout parameters.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Substitutes the default component for wrapping an existing view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the activity_camera id lets ViewDataBinding build the matching binding, which is
    // then cast to this type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
