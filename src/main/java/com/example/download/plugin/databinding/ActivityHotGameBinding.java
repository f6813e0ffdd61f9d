/*
 * Typed view holder for the hot-game layout, whose three id'd views are a SmartRefreshLayout, a
 * RecyclerView and a title bar. As in the other bindings, the short bind and inflate overloads
 * supply DataBindingUtil's default component. They route to deprecated overloads that take a
 * component, call ViewDataBinding.bind or inflateInternal with R.layout.activity_hot_game, and
 * cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_hot_game: a title bar over a refreshable list (the hot list, and the transfer records).
 */
public abstract class ActivityHotGameBinding extends ViewDataBinding {
  /**
   * Taken from the view with id refreshLayout; the pull-to-refresh and load-more gestures come
   * from its class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Taken from the view with id rvHot.
   */
  @NonNull
  public final RecyclerView rvHot;

  /**
   * Taken from the view with id title_bar, renamed to camel case.
   */
  @NonNull
  public final TitleBar titleBar;

  public ActivityHotGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvHot,
      TitleBar titleBar) {
    // The parent keeps the component and root; this constructor only stores the three views in the
    // order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvHot = rvHot;
    this.titleBar = titleBar;
  }

  public static ActivityHotGameBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach rules are those of LayoutInflater.inflate: true adds the view to root, false only
    // borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for R.layout.activity_hot_game to be of this type.
    return (ActivityHotGameBinding)bind(component, view, R.layout.activity_hot_game);
  }

  @Deprecated
  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this layout id, so the mapper builds the concrete binding.
    return (ActivityHotGameBinding)inflateInternal(inflater, R.layout.activity_hot_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate with the default component; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the root comes back unattached and without container
    // layout params.
    return (ActivityHotGameBinding)inflateInternal(inflater, R.layout.activity_hot_game, null, false, component);
  }
}
