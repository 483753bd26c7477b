/*
 * Data-binding class for a layout whose only mapped view is the web view. The constructor maps the
 * inflated views into an array, hands slot 1 to the superclass as the web view and marks
 * everything dirty. The layout has no variables, so setVariable and onFieldChange accept nothing
 * and executeBindings only clears the flags. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock.
 */
package com.zt.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zt.commonlib.R;

/** activity_base_webview has no variables: the binding only maps its views. */
public class ActivityBaseWebviewBindingImpl extends ActivityBaseWebviewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array holds the web view; slot 0 is the root.
    sViewsWithIds.put(R.id.webview, 1);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBaseWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array: the root plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityBaseWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.zt.commonlib.widget.webview.X5ProgressBarWebView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough, since the only state tracked is whether a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is known, so every caller gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
