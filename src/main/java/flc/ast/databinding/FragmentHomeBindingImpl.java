/*
 * Builds a FragmentHomeBinding from an inflated LinearLayout root. mapBindings gathers the root
 * and six id-bearing views into a 7-slot array. The private constructor casts them into the base
 * fields, tags the root and requests a first rebind. The dirty flag, guarded by the instance lock,
 * is the only state and records only whether that rebind is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

import wowo.shiguang.xiangf.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as -1, all bits set, but the constructor's invalidateAll replaces it with 0x1 before
   * construction ends.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvPrivacy, 1);
    sViewsWithIds.put(R.id.tvClear, 2);
    sViewsWithIds.put(R.id.tvCompress, 3);
    sViewsWithIds.put(R.id.tvVideoCompress, 4);
    sViewsWithIds.put(R.id.tvMovie, 5);
    sViewsWithIds.put(R.id.rvFolder, 6);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots and arguments differ in order: tvPrivacy holds slot 1 yet is the fourth TextView
    // argument, while rvFolder from slot 6 is passed first.
    super(bindingComponent, root, 0
        , (StkRecycleView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id while storing nothing, because there are no variables to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
