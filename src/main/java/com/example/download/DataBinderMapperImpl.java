/*
 * Maps the host's data-binding layout to its binding class and chains in the library's
 * base-adapter mapper. DataBindingUtil asks each merged mapper by layout id; this one answers only
 * for activity_firing, checking the root view's tag before building ActivityFiringBindingImpl.
 * BR_KEYS and getLayoutId translate the other way, from ids and tags back to names and layouts.
 */
package com.example.download;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.download.databinding.ActivityFiringBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper for the host's one data-binding layout, activity_firing; like the plug-in's
 * mapper, it gives null for other layouts so the other mappers can be asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Only id 0, the "_all" key, is known. For any other id, convertBrIdToString gets null from the
   * SparseArray.
   */
  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(1);

  static {
    BR_KEYS.put(0, "_all");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_firing) {
      final Object tag = view.getTag();
      // A root inflated without the binding tag can't be matched to a layout variant, so a missing
      // tag is an error rather than a null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only this one variant tag is accepted; any other tag on an activity_firing root throws.
      if ("layout/activity_firing_0".equals(tag)) {
        return new ActivityFiringBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_firing is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so this always gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is listed so its adapters are merged in too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_KEYS.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown or null tag maps to 0, meaning no layout.
    return "layout/activity_firing_0".equals(tag) ? R.layout.activity_firing : 0;
  }
}
