/*
 * Holds typed references to the views of the pop_speed_vip layout, plus static entry points that
 * either inflate that layout or attach to a view already inflated from it. Each entry point
 * without a component argument reads DataBindingUtil.getDefaultComponent() and forwards to the
 * matching deprecated overload. That overload hands R.layout.pop_speed_vip to the ViewDataBinding
 * helpers and casts what they return. The concrete object is PopSpeedVipBindingImpl, which locates
 * every view and passes it to the constructor here.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopSpeedVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final AppCompatImageView idIvPrivate;

  @NonNull
  public final LinearLayoutCompat idLlXy;

  @NonNull
  public final RelativeLayout idRlPrivate;

  @NonNull
  public final AppCompatTextView idVipTvTxt;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivAnimation;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMoney;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvmillisecond;

  @NonNull
  public final AppCompatTextView tvminute;

  @NonNull
  public final AppCompatTextView tvsecond;

  /**
   * Views are stored in parameter order, so a subclass must pass them in exactly this order. Many
   * neighbouring parameters share a type, such as the run of AppCompatImageView arguments, so a
   * swapped pair would still compile but leave a field pointing at the wrong view.
   */
  public PopSpeedVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPay, AppCompatImageView idIvPrivate, LinearLayoutCompat idLlXy,
      RelativeLayout idRlPrivate, AppCompatTextView idVipTvTxt, AppCompatImageView imgBg,
      AppCompatImageView ivAlipay, AppCompatImageView ivAnimation, AppCompatImageView ivClose,
      AppCompatImageView ivMoney, AppCompatImageView ivWechat, LinearLayoutCompat linear,
      LinearLayoutCompat llAlipay, LinearLayoutCompat llPay, LinearLayoutCompat llWechat,
      RelativeLayout rlSpeed, AppCompatTextView tvMoney, AppCompatTextView tvName,
      AppCompatTextView tvmillisecond, AppCompatTextView tvminute, AppCompatTextView tvsecond) {
    // The superclass keeps the component and root, and uses _localFieldCount to size its table of
    // observed fields; PopSpeedVipBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPay = clPay;
    this.idIvPrivate = idIvPrivate;
    this.idLlXy = idLlXy;
    this.idRlPrivate = idRlPrivate;
    this.idVipTvTxt = idVipTvTxt;
    this.imgBg = imgBg;
    this.ivAlipay = ivAlipay;
    this.ivAnimation = ivAnimation;
    this.ivClose = ivClose;
    this.ivMoney = ivMoney;
    this.ivWechat = ivWechat;
    this.linear = linear;
    this.llAlipay = llAlipay;
    this.llPay = llPay;
    this.llWechat = llWechat;
    this.rlSpeed = rlSpeed;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvmillisecond = tvmillisecond;
    this.tvminute = tvminute;
    this.tvsecond = tvsecond;
  }

  /**
   * The view must be the root of a pop_speed_vip inflation, because the lookup matches that root's
   * layout tag to this binding class.
   */
  public static PopSpeedVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With it false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static PopSpeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSpeedVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects PopSpeedVipBinding's
    // implementation.
    return (PopSpeedVipBinding)bind(component, view, R.layout.pop_speed_vip);
  }

  @Deprecated
  @NonNull
  public static PopSpeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The outcome depends on inflateInternal's treatment of root and attachToRoot, which matches
    // the three-argument overload above.
    return (PopSpeedVipBinding)inflateInternal(inflater, R.layout.pop_speed_vip, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the returned root has no
   * parent layout parameters until a caller adds it somewhere.
   */
  @NonNull
  public static PopSpeedVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopSpeedVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopSpeedVipBinding)inflateInternal(inflater, R.layout.pop_speed_vip, null, false, component);
  }
}
