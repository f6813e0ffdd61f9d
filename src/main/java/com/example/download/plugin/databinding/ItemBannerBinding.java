/*
 * Holds the four views of the banner item layout, two images and two texts, as final fields and
 * offers static bind and inflate entry points. Each entry point passes R.layout.item_banner to
 * ViewDataBinding's bind or inflateInternal, and the overloads without a component use
 * DataBindingUtil's default one. ItemBannerBindingImpl supplies the views to the constructor
 * already cast.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.item_banner: the banner image with the resource's icon, name and size over it.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * The four views arrive in declaration order and are stored once; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg,
      AppCompatImageView ivIcon,
      AppCompatTextView tvName,
      AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_banner root; the cast throws ClassCastException if the binding made
    // for that view is of another type.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }

  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_banner with the given parent and attach choice, then binds the
    // new root.
    return (ItemBannerBinding)inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and gets no layout params from a
    // parent.
    return (ItemBannerBinding)inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }
}
