/*
 * Typed view holder for the device layout, with the text view idDevice and the title bar titleBar,
 * both set once by the constructor. The short bind and inflate overloads supply DataBindingUtil's
 * default component and defer to deprecated overloads that take an explicit component. Those call
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_device and cast the result to
 * this type.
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
import com.hjq.bar.TitleBar;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.activity_device. Device info screen: a title bar and one text view of app facts.
 */
public abstract class ActivityDeviceBinding extends ViewDataBinding {
  /**
   * Taken from the view with id idDevice.
   */
  @NonNull
  public final AppCompatTextView idDevice;

  /**
   * Taken from the view with id title_bar; the underscore id becomes the camel-case field name.
   */
  @NonNull
  public final TitleBar titleBar;

  public ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView idDevice, TitleBar titleBar) {
    // The component, root and field count go to ViewDataBinding; only the two views are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.idDevice = idDevice;
    this.titleBar = titleBar;
  }

  public static ActivityDeviceBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the attach rules are the same as for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for R.layout.activity_device to be of this type.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device through ViewDataBinding, so the mapper builds the concrete
    // binding.
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate; the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root is detached.
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }
}
