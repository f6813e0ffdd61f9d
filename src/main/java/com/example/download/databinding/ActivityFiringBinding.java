/*
 * Holds typed references to the views of the firing screen: a loading section (container, progress
 * bar, loading text, progress text) and an action section (enter and exit buttons, retry text).
 * Every static factory ends in a call that ties the activity_firing layout to a binding. When no
 * component is given, DataBindingUtil's default component is used. A subclass constructor finds
 * the views and passes them to the constructor here, which stores them in final fields.
 */
package com.example.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.R;

public abstract class ActivityFiringBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  /**
   * Takes views already located by a subclass and keeps them for the life of the binding, while
   * the component, root and local field count go on to ViewDataBinding.
   */
  public ActivityFiringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView btnEnter, TextView btnExit,
      LinearLayout loadingContainer, ProgressBar progressBar, TextView tvLoadingText,
      TextView tvProgress, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnEnter = btnEnter;
    this.btnExit = btnExit;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.tvLoadingText = tvLoadingText;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityFiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent and attachToRoot decide whether the inflated tree is added to root; the
    // returned binding always belongs to activity_firing.
    return ViewDataBinding.<ActivityFiringBinding>inflateInternal(inflater, R.layout.activity_firing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFiringBinding>inflateInternal(inflater, R.layout.activity_firing, null, false, component);
  }

  public static ActivityFiringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiringBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up the binding for this layout id on an existing view; the cast
    // narrows it to this type.
    return (ActivityFiringBinding)bind(component, view, R.layout.activity_firing);
  }
}
