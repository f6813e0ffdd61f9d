/*
 * Holds typed references to the six views of the hot-game row layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_game_hot, and the
 * layout id picks the concrete binding, such as ItemGameHotBindingImpl. That binding looks up the
 * views and passes them into the constructor here. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
 * Binding for R.layout.item_game_hot: rank mark or number, icon, name, size and a divider.
 */
public abstract class ItemGameHotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIndex;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * The views arrive already looked up and cast by the subclass, and _localFieldCount tells the
   * base class how many observable fields to track. Parameters follow alphabetical field order,
   * from ivIcon to tvSize.
   */
  public ItemGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      AppCompatImageView ivIndex,
      View line,
      AppCompatTextView tvIndex,
      AppCompatTextView tvName,
      AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIndex = ivIndex;
    this.line = line;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * Wraps a view already inflated from item_game_hot, using the default component current at call
   * time.
   */
  public static ItemGameHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, chooses which binding class is built, so the cast holds only
    // when view is the root inflated from R.layout.item_game_hot.
    return (ItemGameHotBinding)bind(component, view, R.layout.item_game_hot);
  }

  @Deprecated
  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameHotBinding)inflateInternal(inflater, R.layout.item_game_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout params from a container and is not
    // attached, so the caller must add it.
    return (ItemGameHotBinding)inflateInternal(inflater, R.layout.item_game_hot, null, false, component);
  }
}
