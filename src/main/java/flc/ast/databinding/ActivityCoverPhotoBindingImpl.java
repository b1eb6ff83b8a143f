/*
 * Creates the cover-photo binding from an inflated scroll-view root. Each view id is given a slot,
 * mapBindings gathers the views into an array by slot, and the constructor passes them up. With no
 * variables stored, binding work is reduced to one dirty flag: set by invalidateAll, cleared by
 * executeBindings, reported by hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityCoverPhotoBindingImpl extends ActivityCoverPhotoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        // tvTitle is the only id here taken from the stark.common.api resource set rather than the
        // app's R class.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.photoModelView, 4);
        sViewsWithIds.put(R.id.rlEvent5, 5);
    }

    public ActivityCoverPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five ids occupy slots 1 to 5 and the root takes slot 0, giving an array of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCoverPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slots are read out of sequence:
        // photoModelView is the second argument but slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (PhotoModelView) bindings[4]
            , (StkRelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Must follow the field initialiser, which the language guarantees; it lowers the flag to
        // 1 and schedules the first rebind.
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
            // Binding here only clears the pending flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
