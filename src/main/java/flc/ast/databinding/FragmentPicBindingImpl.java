/*
 * Builds a FragmentPicBinding. mapBindings walks the inflated root and fills an 8-slot array with
 * the root and seven id-bearing views. The private constructor casts each slot to its base field,
 * clears the root's tag, tags the root with this binding and marks it dirty. executeBindings later
 * only resets that mark, since no view is bound to data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class FragmentPicBindingImpl extends FragmentPicBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // container takes the highest slot, 7, so the array size passed to mapBindings is 7 + 1 =
        // 8. Any new id must stay below that size or the size must be raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFilter, 1);
        sViewsWithIds.put(R.id.ivClips, 2);
        sViewsWithIds.put(R.id.ivSticker, 3);
        sViewsWithIds.put(R.id.ivMergeHorizontal, 4);
        sViewsWithIds.put(R.id.ivMergeVertical, 5);
        sViewsWithIds.put(R.id.ivMergeRandom, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    public FragmentPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature: container from slot 7 comes first, then ivClips
        // from slot 2 and ivFilter from slot 1.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to super is 0, so no change
        // is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

}
