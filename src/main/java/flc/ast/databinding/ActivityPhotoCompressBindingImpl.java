/*
 * Wires fourteen views of one screen, plus the root, into the binding. The path goes from the view
 * tree through mapBindings into an array of fifteen slots and then into the superclass constructor
 * in its parameter order. Because nothing in the layout is bound to data, the binding keeps only a
 * dirty flag. The constructor's invalidateAll sets it, and executeBindings clears it on the
 * scheduled pass.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityPhotoCompressBindingImpl extends ActivityPhotoCompressBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first. The constructor's invalidateAll then narrows this to 1, and
   * executeBindings brings it to 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    // The title ID belongs to the library's resource class, so the layout must use that ID for
    // slot 2 to be filled.
    sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivLeft, 3);
    sViewsWithIds.put(R.id.ivImage, 4);
    sViewsWithIds.put(R.id.ivRight, 5);
    sViewsWithIds.put(R.id.tvPage, 6);
    sViewsWithIds.put(R.id.tvOldSize, 7);
    sViewsWithIds.put(R.id.tvNewSize, 8);
    sViewsWithIds.put(R.id.llData, 9);
    sViewsWithIds.put(R.id.rvQuality, 10);
    sViewsWithIds.put(R.id.rvStyle, 11);
    sViewsWithIds.put(R.id.tvCompress, 12);
    sViewsWithIds.put(R.id.tvSave, 13);
    sViewsWithIds.put(R.id.rlEvent5, 14);
  }

  public ActivityPhotoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 15 is slot 0 for the root plus slots 1 to 14 from the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityPhotoCompressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, the second
    // argument is bindings[4], the image view mapped from R.id.ivImage, while bindings[3] from
    // R.id.ivLeft comes third.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[9]
        , (StkRelativeLayout) bindings[14]
        , (StkRecycleView) bindings[10]
        , (StkRecycleView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be retrieved from that view.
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
      // True from the constructor's invalidateAll until executeBindings runs.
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
    // There are no binding expressions, so a pass only resets the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
