/*
 * View binding for the plugin error screen, with a retry button and a message text inside a
 * LinearLayout root. The inflate methods inflate activity_plugin_error detached, add it to the
 * parent only if asked, and pass the root to bind. bind finds each required child by id and throws
 * NullPointerException naming the first one that is missing.
 */
package com.example.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.download.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPluginErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPluginErrorRetry;

  @NonNull
  public final TextView tvPluginErrorMessage;

  private ActivityPluginErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPluginErrorRetry, @NonNull TextView tvPluginErrorMessage) {
    this.rootView = rootView;
    this.btnPluginErrorRetry = btnPluginErrorRetry;
    this.tvPluginErrorMessage = tvPluginErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPluginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPluginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // so bind receives the right view. The parent is attached separately below.
    View root = inflater.inflate(R.layout.activity_plugin_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPluginErrorBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id pointing at the view that
    // failed. The return inside the block is reached only when both views exist.
    missingId: {
      id = R.id.btn_plugin_error_retry;
      MaterialButton btnPluginErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnPluginErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_plugin_error_message;
      TextView tvPluginErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginErrorMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityPluginErrorBinding((LinearLayout) rootView, btnPluginErrorRetry,
          tvPluginErrorMessage);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the view
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
