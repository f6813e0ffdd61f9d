/*
 * Holds typed references to the close icon and the text views of the pop_down layout, and provides
 * static factories that inflate or bind that layout. The overloads without a component argument
 * substitute DataBindingUtil's default component and forward to the component-taking overloads.
 * Those pass R.layout.pop_down to ViewDataBinding, which creates the concrete binding registered
 * for that layout. The constructor receives the already-located views from a subclass and keeps
 * each in a final field.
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

public abstract class PopDownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvPath;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * The views arrive in the order listed here, and a subclass must pass them in exactly this
   * order; _localFieldCount is forwarded to ViewDataBinding for observable tracking.
   */
  public PopDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatTextView tvCollect, AppCompatTextView tvDel,
      AppCompatTextView tvDown, AppCompatTextView tvName, AppCompatTextView tvOpen,
      AppCompatTextView tvPath, AppCompatTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCollect = tvCollect;
    this.tvDel = tvDel;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPath = tvPath;
    this.tvShare = tvShare;
  }

  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A true attachToRoot adds the inflated tree to root, which must then be non-null; with false,
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both component-taking factories end here or in the overload below, and differ only in
    // whether a parent and attach choice are given.
    return ViewDataBinding.<PopDownBinding>inflateInternal(inflater, R.layout.pop_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopDownBinding>inflateInternal(inflater, R.layout.pop_down, null, false, component);
  }

  public static PopDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pop_down layout; otherwise the lookup by layout id
    // does not yield this type and the cast fails.
    return (PopDownBinding)bind(component, view, R.layout.pop_down);
  }
}
