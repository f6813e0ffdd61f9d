/*
 * Holds typed references to the views of the pop_buy_svip layout and provides static factories
 * that inflate that layout or bind an existing view tree of it. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the overloads that take
 * one. Those pass R.layout.pop_buy_svip to ViewDataBinding, which produces the concrete binding
 * for that layout. A subclass supplies the view instances through the constructor, which stores
 * each of them once in a final field.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopBuySvipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final AppCompatImageView ivAnimation;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it; each view argument is kept unchanged in the matching final field.
   */
  public PopBuySvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clId, AppCompatImageView ivAnimation, AppCompatImageView ivClose,
      AppCompatImageView ivGif, RelativeLayout rlSpeed, AppCompatTextView tvDesc,
      AppCompatTextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clId = clId;
    this.ivAnimation = ivAnimation;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.rlSpeed = rlSpeed;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBuySvipBinding>inflateInternal(inflater, R.layout.pop_buy_svip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopBuySvipBinding>inflateInternal(inflater, R.layout.pop_buy_svip, null, false, component);
  }

  public static PopBuySvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBuySvipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated pop_buy_svip layout, so that the
    // layout id resolves to this binding type.
    return (PopBuySvipBinding)bind(component, view, R.layout.pop_buy_svip);
  }
}
