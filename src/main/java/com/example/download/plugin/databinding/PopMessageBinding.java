/*
 * Binds the pop_message layout by looking up four text views under a LinearLayoutCompat root,
 * without data binding. inflate builds the view tree and hands it to bind, which checks each
 * required id in turn. bind either builds the binding or throws, naming the first view that is
 * missing. The binding only keeps references, and getRoot returns the inflated root.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.download.plugin.R;

public final class PopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCanel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView idTvText;

  @NonNull
  public final AppCompatTextView idTvTitle;

  private PopMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCanel, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView idTvText, @NonNull AppCompatTextView idTvTitle) {
    this.rootView = rootView;
    this.btnCanel = btnCanel;
    this.btnConfirm = btnConfirm;
    this.idTvText = idTvText;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters; attaching is done below so
    // that the returned root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.pop_message, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view: if btnConfirm is absent, id holds R.id.btnConfirm and btnCanel was already found.
    missingId: {
      id = R.id.btnCanel;
      AppCompatTextView btnCanel = ViewBindings.findChildViewById(rootView, id);
      if (btnCanel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.id_tv_text;
      AppCompatTextView idTvText = ViewBindings.findChildViewById(rootView, id);
      if (idTvText == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      AppCompatTextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind must receive this layout's root view.
      return new PopMessageBinding((LinearLayoutCompat) rootView, btnCanel, btnConfirm, idTvText,
          idTvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a
    // NullPointerException is thrown in place of a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
