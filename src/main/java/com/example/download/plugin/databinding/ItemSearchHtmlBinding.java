/*
 * Holds the seven views of a search-result row, a RelativeLayout, two images and four text views.
 * It builds itself by inflating R.layout.item_search_html or by binding an existing view of that
 * layout. Convenience overloads take DataBindingUtil.getDefaultComponent() and forward to
 * deprecated ones that pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Those base methods pick the concrete binding for the id, which looks up
 * the views and calls this class's constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.item_search_html: one search hit with its author, card image and date.
 */
public abstract class ItemSearchHtmlBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ivCard;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Arguments come in alphabetical field order, from ivCard to tvTime, and a subclass must pass
   * its looked-up views in exactly this order.
   */
  public ItemSearchHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ivCard,
      AppCompatImageView ivHead,
      AppCompatImageView ivIcon,
      AppCompatTextView tvAuthor,
      AppCompatTextView tvDesc,
      AppCompatTextView tvName,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static ItemSearchHtmlBinding bind(@NonNull View view) {
    // Uses the default component current at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding to build, so view should be the root inflated from
    // item_search_html.
    return (ItemSearchHtmlBinding)bind(component, view, R.layout.item_search_html);
  }

  @Deprecated
  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return (ItemSearchHtmlBinding)inflateInternal(inflater, R.layout.item_search_html, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout params from a container and is not
    // attached.
    return (ItemSearchHtmlBinding)inflateInternal(inflater, R.layout.item_search_html, null, false, component);
  }
}
