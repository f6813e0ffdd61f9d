/*
 * Holds typed references to the views of the pop_open_pc layout: three ConstraintLayout
 * containers, a close icon and several text views. It provides static factories that inflate that
 * layout or bind an existing tree of it. The overloads without a component use DataBindingUtil's
 * default component and forward to the component-taking overloads. Those pass R.layout.pop_open_pc
 * to ViewDataBinding to obtain the concrete binding. A subclass supplies the located views through
 * the constructor, which keeps each one in a final field.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopOpenPcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvDownMlq;

  @NonNull
  public final AppCompatTextView tvMlqVideo;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The twelve views must be passed in this parameter order; a subclass that reorders slots
   * wrongly would fail on casts or put views into the wrong fields. _localFieldCount is handed to
   * ViewDataBinding.
   */
  public PopOpenPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout clBg, AppCompatImageView ivClose,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tvContent1,
      AppCompatTextView tvContent2, AppCompatTextView tvDownMlq, AppCompatTextView tvMlqVideo,
      AppCompatTextView tvOpen, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.clBg = clBg;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDownMlq = tvDownMlq;
    this.tvMlqVideo = tvMlqVideo;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree joins root, which must then be non-null; when
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to ViewDataBinding with the pop_open_pc layout id; the component is
    // passed through unchanged.
    return ViewDataBinding.<PopOpenPcBinding>inflateInternal(inflater, R.layout.pop_open_pc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopOpenPcBinding>inflateInternal(inflater, R.layout.pop_open_pc, null, false, component);
  }

  public static PopOpenPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopOpenPcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of a pop_open_pc layout, so that the layout
    // id maps to this binding type.
    return (PopOpenPcBinding)bind(component, view, R.layout.pop_open_pc);
  }
}
