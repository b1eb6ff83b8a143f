/*
 * Binds one screen's layout by mapping six ID-carrying views and the root from the view tree into
 * an array. Each view is cast to its field type and passed to the base constructor. With no
 * variables to evaluate, rebinding only tracks a dirty flag under the instance lock. invalidateAll
 * sets the flag, hasPendingBindings checks it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityPhotoClearBindingImpl extends ActivityPhotoClearBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivEdit, 2);
    sViewsWithIds.put(R.id.rlEvent1, 3);
    sViewsWithIds.put(R.id.rvList, 4);
    sViewsWithIds.put(R.id.tvNoData, 5);
    sViewsWithIds.put(R.id.flBottom, 6);
  }

  public ActivityPhotoClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 means the root plus six mapped views. A smaller value would leave slot 6 outside
    // the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPhotoClearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, flBottom was registered at slot 6, so bindings[6] is cast to FrameLayout and
    // passed first.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (StkRelativeLayout) bindings[3]
        , (StkRecycleView) bindings[4]
        , (TextView) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings, where the flag is cleared again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The long is read under the same lock as its writes, so another thread never sees a
      // half-written value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding is built with zero local fields, so nothing is ever
    // observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
