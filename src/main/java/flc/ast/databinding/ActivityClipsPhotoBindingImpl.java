/*
 * Builds the clip-photo binding from an inflated root: sViewsWithIds gives each view id a slot,
 * mapBindings fills an array by those slots, and the private constructor passes the entries to the
 * parent. The only binding state is a dirty flag that invalidateAll sets, executeBindings clears
 * and hasPendingBindings reports.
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

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

import wowo.shiguang.xiangf.R;

public class ActivityClipsPhotoBindingImpl extends ActivityClipsPhotoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root view and the ids take slots 1 to 5, which is why
        // mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
        sViewsWithIds.put(R.id.rvClip, 5);
    }

    public ActivityClipsPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityClipsPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order; each cast must match the slot given to that id above,
        // for example cropImgView comes first but reads slot 4.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageViewTouch) bindings[3]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after field initialisation has set mDirtyFlags, and replaces that value with 1 so a
        // first rebind is requested.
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
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero means a rebind is pending; every read and write in this class holds the instance
     * lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
