/*
 * Exposes the nine id-bearing views of the mine layout as final fields and provides static entry
 * points that either inflate that layout or bind a view that is already inflated. Each entry point
 * funnels into ViewDataBinding's bind or inflateInternal with R.layout.fragment_mine. The
 * overloads without a component fill in DataBindingUtil's default component.
 * FragmentMineBindingImpl feeds the constructor, casting the mapped views before passing them up.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.fragment_mine. Mine tab: user name, VIP card and the entries to login, agreements, about and log out.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat clVip;

  @NonNull
  public final AppCompatTextView idMineName;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvLogOut;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final AppCompatTextView tvVipState;

  @NonNull
  public final AppCompatTextView tvVipTime;

  /**
   * Each field is assigned once here and never changes, so callers read the views found when the
   * layout was mapped; _localFieldCount is passed straight to ViewDataBinding.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat clVip, AppCompatTextView idMineName, AppCompatTextView tvAbout, AppCompatTextView tvLogOut, AppCompatTextView tvLogin, AppCompatTextView tvPrivacy, AppCompatTextView tvUser, AppCompatTextView tvVipState, AppCompatTextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.idMineName = idMineName;
    this.tvAbout = tvAbout;
    this.tvLogOut = tvLogOut;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
    this.tvVipState = tvVipState;
    this.tvVipTime = tvVipTime;
  }

  /**
   * The view must be the root of an inflated fragment_mine layout; the default component is
   * fetched on each call.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view belongs to; the cast throws
    // ClassCastException if the returned binding is of another type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and a null root does neither.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root gets no layout params from a parent and is
    // returned unattached.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
