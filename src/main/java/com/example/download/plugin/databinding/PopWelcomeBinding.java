/*
 * Wraps the pop_welcome layout's three text views and provides static factories to inflate it or
 * bind to an existing root. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.pop_welcome to the ViewDataBinding helpers; PopWelcomeBindingImpl supplies the views.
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

public abstract class PopWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * All three views are AppCompatTextView, so argument order alone decides which field gets which
   * view; swapping two would compile silently.
   */
  public PopWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView tvCancel, AppCompatTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The view must be the root inflated from pop_welcome so its layout tag can be matched to this
   * class.
   */
  public static PopWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters.
   */
  @NonNull
  public static PopWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopWelcomeBinding)bind(component, view, R.layout.pop_welcome);
  }

  @Deprecated
  @NonNull
  public static PopWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopWelcomeBinding)inflateInternal(inflater, R.layout.pop_welcome, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned tree is unattached.
   */
  @NonNull
  public static PopWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopWelcomeBinding)inflateInternal(inflater, R.layout.pop_welcome, null, false, component);
  }
}
