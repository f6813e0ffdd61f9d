/*
 * Holds typed references to the sixteen id-bearing views of the VIP layout as final fields, so
 * screen code can reach them without looking them up. The constructor only stores views handed to
 * it by a subclass that has mapped the inflated tree. The static inflate and bind overloads route
 * through ViewDataBinding.inflateInternal or bind with R.layout.activity_vip. Forms without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.activity_vip. VIP page: user state, storage, plans, pay method and the pay button.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final AppCompatImageView idIvPrivate;

  @NonNull
  public final ProgressBar idProgressBar;

  @NonNull
  public final AppCompatTextView idVipTvTxt;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final LinearLayoutCompat llWechat;

  /**
   * The only RecyclerView here, so it cannot be confused with another field of the same type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUsed;

  @NonNull
  public final AppCompatTextView tvVipContent;

  @NonNull
  public final AppCompatTextView tvVipState;

  /**
   * Arguments are matched by position, so the subclass must pass views in exactly this order.
   * Swapping two of the same type, such as tvTime and tvUsed, compiles but binds the wrong view to
   * each field.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headImg, AppCompatImageView idIvPrivate, ProgressBar idProgressBar, AppCompatTextView idVipTvTxt, AppCompatImageView ivAlipay, AppCompatImageView ivWechat, LinearLayoutCompat llAlipay, LinearLayoutCompat llPay, LinearLayoutCompat llWechat, RecyclerView recyclerView, AppCompatTextView tvDesc, AppCompatTextView tvPay, AppCompatTextView tvTime, AppCompatTextView tvUsed, AppCompatTextView tvVipContent, AppCompatTextView tvVipState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.idIvPrivate = idIvPrivate;
    this.idProgressBar = idProgressBar;
    this.idVipTvTxt = idVipTvTxt;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llAlipay = llAlipay;
    this.llPay = llPay;
    this.llWechat = llWechat;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvUsed = tvUsed;
    this.tvVipContent = tvVipContent;
    this.tvVipState = tvVipState;
  }

  /**
   * Short form of the deprecated overload below, using the default component.
   */
  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as a child; with false a non-null
    // root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view with R.layout.activity_vip.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the overloads without one supply the default.
    return (ActivityVipBinding)inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return (ActivityVipBinding)inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }
}
