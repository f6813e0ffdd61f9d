/*
 * Holds the two id-bearing views of the game layout, a RecyclerView and a SmartRefreshLayout,
 * which a subclass passes in after mapping the tree. The static inflate and bind overloads route
 * through ViewDataBinding.inflateInternal or bind with R.layout.fragment_game. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_game: one category's refreshable list.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idTabRv;

  @NonNull
  public final SmartRefreshLayout idTabSrl;

  /**
   * Order is positional: idTabRv then idTabSrl, matching slots 1 and 2 in the subclass.
   */
  public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idTabRv,
      SmartRefreshLayout idTabSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTabRv = idTabRv;
    this.idTabSrl = idTabSrl;
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing view found with R.layout.fragment_game.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameBinding)inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree stays detached and gets no parent layout params.
    return (FragmentGameBinding)inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }
}
