/*
 * Exposes the fourteen id-bearing views of the cloud layout as typed final fields. These are four
 * ConstraintLayout panels, two image views, a LinearLayoutCompat row, three RecyclerViews and four
 * text views. A subclass maps the inflated tree and hands the views to the constructor, which only
 * stores them. The static inflate and bind overloads route through ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_cloud, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.fragment_cloud: the task list with its empty and VIP panels, the latest
 * transfer record, the recommended row and the history list.
 */
public abstract class FragmentCloudBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyVip;

  @NonNull
  public final ConstraintLayout clHisNull;

  @NonNull
  public final ConstraintLayout clNull;

  @NonNull
  public final ConstraintLayout clTransfer;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llRecommend;

  /**
   * recycler, rvHis and rvRecommend share the RecyclerView type, so the compiler cannot catch a
   * mix-up between them.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvHis;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Parameters run alphabetically by field name, not in the layout's slot order, so the subclass
   * has to reorder its slots. For example, clEmptyVip comes first but is read from slot 4.
   */
  public FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmptyVip, ConstraintLayout clHisNull, ConstraintLayout clNull, ConstraintLayout clTransfer, AppCompatImageView ivGif, AppCompatImageView ivIcon, LinearLayoutCompat llRecommend, RecyclerView recycler, RecyclerView rvHis, RecyclerView rvRecommend, AppCompatTextView tvDown, AppCompatTextView tvName, AppCompatTextView tvSize, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyVip = clEmptyVip;
    this.clHisNull = clHisNull;
    this.clNull = clNull;
    this.clTransfer = clTransfer;
    this.ivGif = ivGif;
    this.ivIcon = ivIcon;
    this.llRecommend = llRecommend;
    this.recycler = recycler;
    this.rvHis = rvHis;
    this.rvRecommend = rvRecommend;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is not attached and takes no parent
    // layout params.
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, null, false, component);
  }

  public static FragmentCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.fragment_cloud on an existing view.
    return (FragmentCloudBinding)bind(component, view, R.layout.fragment_cloud);
  }
}
