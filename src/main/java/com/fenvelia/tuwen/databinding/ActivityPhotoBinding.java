/*
 * Gives typed access to the eight views of activity_photo and provides inflate and bind entry
 * points. Two of the views are SlideCameraView instances and one is a ZoomView from the app's view
 * package. The inflate overloads differ only in whether a parent and attach flag are given and
 * whether a component is passed; without one, DataBindingUtil's default component is used. Every
 * path ends in ViewDataBinding with R.layout.activity_photo.
 */
package com.fenvelia.tuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.SlideCameraView;
import com.fenvelia.tuwen.view.ZoomView;

/**
 * Holds view references for activity_photo. Each one is final and set once by the constructor.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RecyclerView recyerview;

  @NonNull
  public final SlideCameraView slidFangda;

  @NonNull
  public final SlideCameraView slidLiangdu;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final ZoomView zoomview;

  /**
   * Arguments arrive in field-name order (add, imageview, recyerview, and so on) and are stored
   * unchanged. Because slidFangda and slidLiangdu share a type, swapping them would compile and go
   * unnoticed.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, ImageView imageview, RecyclerView recyerview, SlideCameraView slidFangda,
      SlideCameraView slidLiangdu, TextView tvBack, TextView tvDelect, ZoomView zoomview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.imageview = imageview;
    this.recyerview = recyerview;
    this.slidFangda = slidFangda;
    this.slidLiangdu = slidLiangdu;
    this.tvBack = tvBack;
    this.tvDelect = tvDelect;
    this.zoomview = zoomview;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with the default component, giving a detached view with no
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    // The view is looked up against R.layout.activity_photo through the base bind, and the result
    // is cast to ActivityPhotoBinding.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
