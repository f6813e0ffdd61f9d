/*
 * Exposes typed view references for the pop_vip_down layout and static factories that inflate it
 * or bind to a root already inflated from it. The factories without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * pass R.layout.pop_vip_down to the ViewDataBinding helpers and cast the result. The concrete
 * PopVipDownBindingImpl fills these fields through the constructor.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopVipDownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivMoney;

  @NonNull
  public final LinearLayoutCompat linearBottom;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * Holds a LinearLayoutCompat, not a text view, so callers must treat it as a container.
   */
  @NonNull
  public final LinearLayoutCompat tvSpeed;

  @NonNull
  public final AppCompatTextView tvmillisecond;

  @NonNull
  public final AppCompatTextView tvminute;

  @NonNull
  public final AppCompatTextView tvsecond;

  /**
   * Arguments must arrive in field order. clId and clPay are both ConstraintLayout, and several
   * text views share AppCompatTextView, so a swap would compile yet store the wrong view.
   */
  public PopVipDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clId, ConstraintLayout clPay, AppCompatImageView ivClose,
      AppCompatImageView ivGif, AppCompatImageView ivMoney, LinearLayoutCompat linearBottom,
      AppCompatTextView tvDesc, AppCompatTextView tvMoney, LinearLayoutCompat tvSpeed,
      AppCompatTextView tvmillisecond, AppCompatTextView tvminute, AppCompatTextView tvsecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clId = clId;
    this.clPay = clPay;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.ivMoney = ivMoney;
    this.linearBottom = linearBottom;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvSpeed = tvSpeed;
    this.tvmillisecond = tvmillisecond;
    this.tvminute = tvminute;
    this.tvsecond = tvsecond;
  }

  /**
   * Expects the root view of a pop_vip_down inflation; its layout tag is what selects this binding
   * class.
   */
  public static PopVipDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root. With it false, root only lends layout
   * parameters.
   */
  @NonNull
  public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVipDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.pop_vip_down resolving to this binding's implementation.
    return (PopVipDownBinding)bind(component, view, R.layout.pop_vip_down);
  }

  @Deprecated
  @NonNull
  public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopVipDownBinding)inflateInternal(inflater, R.layout.pop_vip_down, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the tree is detached and has no parent
   * layout parameters.
   */
  @NonNull
  public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what gives the one-argument inflate its detached result.
    return (PopVipDownBinding)inflateInternal(inflater, R.layout.pop_vip_down, null, false, component);
  }
}
