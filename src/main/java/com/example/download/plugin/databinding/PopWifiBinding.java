/*
 * Gives typed access to the three text views of the pop_wifi layout and static factories to
 * inflate that layout or bind to a root already inflated from it. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * pass R.layout.pop_wifi to the ViewDataBinding helpers and cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCanel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView idTvText;

  /**
   * All three parameters are AppCompatTextView, so only their order maps each view to btnCanel,
   * btnConfirm and idTvText; a swap would still compile.
   */
  public PopWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCanel, AppCompatTextView btnConfirm, AppCompatTextView idTvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCanel = btnCanel;
    this.btnConfirm = btnConfirm;
    this.idTvText = idTvText;
  }

  /**
   * Expects the root view of a pop_wifi inflation, whose layout tag picks this binding class.
   */
  public static PopWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static PopWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopWifiBinding)bind(component, view, R.layout.pop_wifi);
  }

  @Deprecated
  @NonNull
  public static PopWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PopWifiBinding)inflateInternal(inflater, R.layout.pop_wifi, root, attachToRoot, component);
  }

  /**
   * Inflates detached: null parent and attachToRoot false.
   */
  @NonNull
  public static PopWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on R.layout.pop_wifi resolving to this binding type.
    return (PopWifiBinding)inflateInternal(inflater, R.layout.pop_wifi, null, false, component);
  }
}
