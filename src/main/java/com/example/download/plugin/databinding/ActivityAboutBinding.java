/*
 * Typed view holder for the about layout, keeping its one id'd text view. Each short overload
 * supplies DataBindingUtil's default component and hands off to a deprecated overload that takes
 * an explicit component. That overload calls ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_about and casts the result to this type.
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

import com.example.download.plugin.R;

/**
 * Binding for R.layout.activity_about. About screen: the app name and version, which counts taps.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id idVersionAppname.
   */
  @NonNull
  public final AppCompatTextView idVersionAppname;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView idVersionAppname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idVersionAppname = idVersionAppname;
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_about layout, matching the layout id
    // passed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for R.layout.activity_about to be of this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }
}
