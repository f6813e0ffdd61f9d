/*
 * Exposes the ivIcon, tvDown and tvName views of one tile and builds the binding either by
 * inflating R.layout.item_game_sw or by attaching to a view already inflated from it. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the concrete binding
 * chosen for the layout id looks up the views and calls the constructor.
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
 * Binding for R.layout.item_game_sw, one tile of the recommended try-play row.
 */
public abstract class ItemGameSwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Views come in alphabetical order by field name, not in layout order, and a subclass must pass
   * them in exactly this order.
   */
  public ItemGameSwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvDown, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDown = tvDown;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the subtype without a cast at this
    // line. A non-null root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ItemGameSwBinding>inflateInternal(inflater, R.layout.item_game_sw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the returned root has no container layout params until the
    // caller adds it.
    return ViewDataBinding.<ItemGameSwBinding>inflateInternal(inflater, R.layout.item_game_sw, null, false, component);
  }

  public static ItemGameSwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSwBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view must be the root of an item_game_sw
    // layout for the cast to hold.
    return (ItemGameSwBinding)bind(component, view, R.layout.item_game_sw);
  }
}
