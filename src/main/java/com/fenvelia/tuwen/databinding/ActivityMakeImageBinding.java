/*
 * Wraps the activity_make_image layout and exposes fifteen views as final fields. Among them are
 * the app's FloatImage and ZoomView, a LottieAnimationView and a StickerView from the image-edit
 * library, alongside plain layouts, ImageViews, TextViews and a RecyclerView. inflate builds the
 * tree from R.layout.activity_make_image, and bind wraps an existing one. All overloads reach
 * ViewDataBinding with that layout id, and those without a component substitute DataBindingUtil's
 * default.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.view.FloatImage;
import com.fenvelia.tuwen.view.ZoomView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

public abstract class ActivityMakeImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout caves;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FloatImage ivTop;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyerview;

  @NonNull
  public final RelativeLayout rrload;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNulldata;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZsyz;

  @NonNull
  public final RelativeLayout zaishiyizhang;

  @NonNull
  public final ZoomView zoomview;

  /**
   * The fifteen parameters follow field order. Several share a type: three RelativeLayouts (caves,
   * rrload, zaishiyizhang), two ImageViews and four TextViews. Passing two of the same type in
   * swapped positions still compiles but stores the wrong views, so a subclass must keep the exact
   * order.
   */
  protected ActivityMakeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout caves, ImageView ivBack, ImageView ivBg, FloatImage ivTop,
      LottieAnimationView laAw, LinearLayout llList, RecyclerView recyerview, RelativeLayout rrload,
      StickerView stickerPanel, TextView title, TextView tvNulldata, TextView tvSave,
      TextView tvZsyz, RelativeLayout zaishiyizhang, ZoomView zoomview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caves = caves;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTop = ivTop;
    this.laAw = laAw;
    this.llList = llList;
    this.recyerview = recyerview;
    this.rrload = rrload;
    this.stickerPanel = stickerPanel;
    this.title = title;
    this.tvNulldata = tvNulldata;
    this.tvSave = tvSave;
    this.tvZsyz = tvZsyz;
    this.zaishiyizhang = zaishiyizhang;
    this.zoomview = zoomview;
  }

  @NonNull
  public static ActivityMakeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise forwards the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root. If not,
    // root only provides layout parameters.
    return ViewDataBinding.<ActivityMakeImageBinding>inflateInternal(inflater, R.layout.activity_make_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains with the default component to the overload that inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityMakeImageBinding>inflateInternal(inflater, R.layout.activity_make_image, null, false, component);
  }

  public static ActivityMakeImageBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_make_image, the id handed to
    // bind.
    return (ActivityMakeImageBinding)bind(component, view, R.layout.activity_make_image);
  }
}
