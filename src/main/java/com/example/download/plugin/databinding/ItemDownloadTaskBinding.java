/*
 * Exposes the ten views of a download task row as final fields, including the app's
 * RoundedProgressBar. It provides static inflate and bind entry points for
 * R.layout.item_download_task. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated forms, which call ViewDataBinding.inflateInternal or
 * bind. ItemDownloadTaskBindingImpl passes the views to the constructor in its alphabetical field
 * order, not in the layout's id order.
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
import com.example.download.plugin.weight.RoundedProgressBar;

/**
 * Binding for R.layout.item_download_task, one row of the download task list.
 */
public abstract class ItemDownloadTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivShine;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSvip;

  /**
   * Parameters are ordered by field name, from ivLogo to tvSvip, so a caller must pass each view
   * in this position regardless of its slot number.
   */
  public ItemDownloadTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatImageView ivShine, AppCompatImageView ivState, AppCompatImageView ivToggle, RoundedProgressBar progressBar, AppCompatTextView tvConfirm, AppCompatTextView tvInfo, AppCompatTextView tvName, AppCompatTextView tvProgress, AppCompatTextView tvSvip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivShine = ivShine;
    this.ivState = ivState;
    this.ivToggle = ivToggle;
    this.progressBar = progressBar;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSvip = tvSvip;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type witness makes inflateInternal return ItemDownloadTaskBinding directly with no cast;
    // with attachToRoot true the new row is added to root.
    return ViewDataBinding.<ItemDownloadTaskBinding>inflateInternal(inflater, R.layout.item_download_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the row's root layout params are not applied, and the view comes back
    // unattached.
    return ViewDataBinding.<ItemDownloadTaskBinding>inflateInternal(inflater, R.layout.item_download_task, null, false, component);
  }

  /**
   * Uses the default component; the view must be an inflated item_download_task root.
   */
  public static ItemDownloadTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for the view is not of this type.
    return (ItemDownloadTaskBinding)bind(component, view, R.layout.item_download_task);
  }
}
