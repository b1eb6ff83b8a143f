/*
 * Creates this screen's binding from an inflated layout. It maps the root and five views into a
 * six-slot array, casts them, and passes them to the base class. Since nothing is data-bound, the
 * binding only tracks whether a pass is pending. invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it, both under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivitySplitPhotoBindingImpl extends ActivitySplitPhotoBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0 belongs to the root, so these run from 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvSave, 2);
    sViewsWithIds.put(R.id.rlEvent1, 3);
    sViewsWithIds.put(R.id.puzzleView, 4);
    sViewsWithIds.put(R.id.rvMerge, 5);
  }

  public ActivitySplitPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 6 is the root plus five views. Adding a view to the map needs this raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivitySplitPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, puzzleView is at slot 4 but is the second argument, so bindings[4] is cast to
    // PuzzleView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (PuzzleView) bindings[4]
        , (StkRelativeLayout) bindings[3]
        , (StkRecycleView) bindings[5]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag goes from the initial -1 to 1, so a pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the lock, so a concurrent write of the 64-bit flag cannot be seen half done.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
