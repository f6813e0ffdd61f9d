/*
 * Exposes the eight views of the search layout as final fields and provides static factories for a
 * binding of R.layout.activity_search. A binding comes either from inflating the layout or from an
 * existing view tree. The overloads without a component fill in DataBindingUtil's default one and
 * forward to the deprecated overloads, which call ViewDataBinding and cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.example.download.plugin.weight.SliderVerifyView;

/**
 * Binding for R.layout.activity_search: the search box, the slider check panel, the results and the empty view.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clNull;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Typed as a text view, not an image view.
   */
  @NonNull
  public final AppCompatTextView ivSearch;

  @NonNull
  public final LinearLayoutCompat lineJiaoyan;

  @NonNull
  public final LinearLayoutCompat llList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SliderVerifyView sliderVerify;

  /**
   * Parameters follow the order in which ActivitySearchBindingImpl passes slots 1 to 8. There are
   * two AppCompatTextView and two LinearLayoutCompat parameters, so swapping a same-typed pair
   * would still compile.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSubmit,
      ConstraintLayout clNull,
      AppCompatEditText edtSearch,
      AppCompatTextView ivSearch,
      LinearLayoutCompat lineJiaoyan,
      LinearLayoutCompat llList,
      RecyclerView rvSearch,
      SliderVerifyView sliderVerify) {
    // ActivitySearchBindingImpl passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clNull = clNull;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.lineJiaoyan = lineJiaoyan;
    this.llList = llList;
    this.rvSearch = rvSearch;
    this.sliderVerify = sliderVerify;
  }

  /**
   * Wraps a view tree already inflated from activity_search, using the default component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives the root no parent layout params.
    return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
