/*
 * Gives typed access to the icon and four text views of a rank row and creates the binding by
 * inflating R.layout.item_rank or by attaching to an existing view from that layout.
 * Non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate. Deprecated
 * ones reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, which
 * chooses the concrete binding that finds and casts the views.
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
 * Binding for R.layout.item_rank, one history or ranked resource row.
 */
public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Parameters are in alphabetical field order (ivIcon, tvDown, tvName, tvSize, tvTime), and a
   * subclass must follow that order when passing its looked-up views.
   */
  public ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvDown, AppCompatTextView tvName, AppCompatTextView tvSize, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so view must come from item_rank for this cast to
    // hold.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
