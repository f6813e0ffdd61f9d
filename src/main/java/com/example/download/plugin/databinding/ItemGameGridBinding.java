/*
 * Holds the two views of a grid game cell, an image and a text, as final fields and offers static
 * bind and inflate entry points for R.layout.item_game_grid. The overloads without a component use
 * DataBindingUtil's default one and forward to ViewDataBinding's bind or inflateInternal.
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
 * Binding for R.layout.item_game_grid: an icon over a name.
 */
public abstract class ItemGameGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * ItemGameGridBindingImpl passes the two views here already cast, icon first.
   */
  public ItemGameGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public static ItemGameGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is not an ItemGameGridBinding.
    return (ItemGameGridBinding)bind(component, view, R.layout.item_game_grid);
  }

  @Deprecated
  @NonNull
  public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_game_grid, adding it to root only when attachToRoot is true, then binds the
    // new view.
    return (ItemGameGridBinding)inflateInternal(inflater, R.layout.item_game_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the cell unattached, with no parent layout params applied.
    return (ItemGameGridBinding)inflateInternal(inflater, R.layout.item_game_grid, null, false, component);
  }
}
