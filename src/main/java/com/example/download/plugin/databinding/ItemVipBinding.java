/*
 * Exposes seven views of a VIP plan item, a LinearLayoutCompat named line and six text views. It
 * creates the binding by inflating R.layout.item_vip or by attaching to an existing view of it.
 * Overloads without a component read DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete binding chosen for that id finds the views and fills the
 * fields through the constructor.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.item_vip. One VIP plan in VipAdapter; line is the card that shows the selection.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat line;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Parameter order is alphabetical by field name, line first and tvPrice last, and subclasses
   * must pass views in this order.
   */
  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat line, AppCompatTextView tvContent, AppCompatTextView tvDay, AppCompatTextView tvDesc, AppCompatTextView tvName, AppCompatTextView tvOldPrice, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // Forwards with the default component read at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Which binding is built depends on the layout id, so view must be the root inflated from
    // item_vip.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot true also adds the inflated view to it.
    return (ItemVipBinding)inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and without container layout params.
    return (ItemVipBinding)inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }
}
