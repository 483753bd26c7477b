/*
 * Maps layout resource ids and tag strings to generated binding classes for this module, which has
 * one bound layout, activity_base_webview. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds ActivityBaseWebviewBindingImpl.
 * getLayoutId goes the other way, from tag to resource id. collectDependencies adds the androidx
 * baseAdapters mapper.
 */
package com.zt.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zt.commonlib.databinding.ActivityBaseWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASEWEBVIEW = 1;

  /**
   * Keys are R.layout ids and values are the local constants. SparseIntArray.get yields 0 for an
   * unknown key, so 0 is never used as a local id and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zt.commonlib.R.layout.activity_base_webview, LAYOUT_ACTIVITYBASEWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The BaseRecyclerViewAdapterHelper build in use ships no mapper, so only the adapters' one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWEBVIEW: {
          // The tag must match exactly, including the _0 suffix. Any other tag on this layout
          // throws rather than falling back to null.
          if ("layout/activity_base_webview_0".equals(tag)) {
            return new ActivityBaseWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown or null tag gives 0, the same value SparseIntArray returns for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any id other than BR._all returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even after a tag is found, this overload builds no binding and returns null for every
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_base_webview_0", com.zt.commonlib.R.layout.activity_base_webview);
    }

    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }
}
