/*
 * Declares the typed view references of the link detail screen and the static factories that
 * produce a binding for them. A factory either inflates R.layout.activity_link_detail or binds a
 * view tree already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding and cast the result. ActivityLinkDetailBindingImpl passes the fourteen views
 * through the constructor after looking them up by id, and they stay fixed for the binding's life.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.activity_link_detail: the resource's info, the speed and normal downloads, and the recommendations.
 */
public abstract class ActivityLinkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final AppCompatImageView ivAnimation;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat lineDown;

  @NonNull
  public final LinearLayoutCompat lineRecommend;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Parameters must follow the order in which ActivityLinkDetailBindingImpl passes its slots. Six
   * of them are AppCompatTextView and three are AppCompatImageView, so swapping two of the same
   * type would compile and wire the wrong fields.
   */
  public ActivityLinkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVip,
      AppCompatImageView ivAnimation,
      AppCompatImageView ivHead,
      AppCompatImageView ivIcon,
      LinearLayoutCompat lineDown,
      LinearLayoutCompat lineRecommend,
      RelativeLayout rlSpeed,
      RecyclerView rvRecommend,
      AppCompatTextView tvInfo,
      AppCompatTextView tvName,
      AppCompatTextView tvNickName,
      AppCompatTextView tvSize,
      AppCompatTextView tvTime,
      AppCompatTextView tvUrl) {
    // _localFieldCount is the number of observable fields the subclass watches.
    // ActivityLinkDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.ivAnimation = ivAnimation;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.lineDown = lineDown;
    this.lineRecommend = lineRecommend;
    this.rlSpeed = rlSpeed;
    this.rvRecommend = rvRecommend;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityLinkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_link_detail.
    return (ActivityLinkDetailBinding)bind(component, view, R.layout.activity_link_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps its views in one step. The cast relies on the layout id being
    // this class's layout.
    return (ActivityLinkDetailBinding)inflateInternal(inflater, R.layout.activity_link_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root gets no layout params from a parent until it
    // is added somewhere.
    return (ActivityLinkDetailBinding)inflateInternal(inflater, R.layout.activity_link_detail, null, false, component);
  }
}
