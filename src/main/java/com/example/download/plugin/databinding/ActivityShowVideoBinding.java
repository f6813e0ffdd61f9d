/*
 * Exposes the single PlayerView of the video layout as a final field, with static factories that
 * produce a binding for R.layout.activity_show_video. The overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated overloads, which call
 * ViewDataBinding and cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import com.example.download.plugin.R;

/**
 * Binding for R.layout.activity_show_video. Video screen: one ExoPlayer PlayerView.
 */
public abstract class ActivityShowVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * ActivityShowVideoBindingImpl passes the view from slot 1 of its bindings array.
   */
  public ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public static ActivityShowVideoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_show_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_show_video.
    return (ActivityShowVideoBinding)bind(component, view, R.layout.activity_show_video);
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShowVideoBinding)inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives the root no parent layout params.
    return (ActivityShowVideoBinding)inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
  }
}
