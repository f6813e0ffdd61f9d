/*
 * Gives typed access to five views of the home layout: a Banner, a ViewPager2, a TabLayout, a
 * LinearLayoutCompat and a text view. A subclass passes them in and they are stored as final
 * fields. The static inflate and bind overloads route through ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_home. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.download.plugin.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_home: the search entry, the hot list entry, the banner and the category tabs with their pages.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * idTabVp and tabs are separate fields; nothing in this class links the pager to the tab layout.
   */
  @NonNull
  public final ViewPager2 idTabVp;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tvGame;

  /**
   * All five parameters have different types, so passing them out of order does not compile.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ViewPager2 idTabVp,
      LinearLayoutCompat llSearch,
      TabLayout tabs,
      AppCompatTextView tvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.idTabVp = idTabVp;
    this.llSearch = llSearch;
    this.tabs = tabs;
    this.tvGame = tvGame;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as a child; with false a non-null
    // root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.fragment_home on an existing view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: nothing is attached and no parent layout params apply.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
