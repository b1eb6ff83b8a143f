/*
 * Builds the music-album binding from an inflated LinearLayout root: back and save controls, a GL
 * texture preview, three lists for filters, music and transitions, and their tab labels. A static
 * table gives each of the twelve ids a slot, mapBindings collects the views into an array by slot,
 * and the constructor passes them to the parent in its parameter order. Binding state is a single
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityMusicAlbumBindingImpl extends ActivityMusicAlbumBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 12; slot 0 is the root, so mapBindings is called with 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.rlEvent1, 3);
        sViewsWithIds.put(R.id.glTextureView, 4);
        sViewsWithIds.put(R.id.rlModify, 5);
        sViewsWithIds.put(R.id.rvFilter, 6);
        sViewsWithIds.put(R.id.rvMusic, 7);
        sViewsWithIds.put(R.id.rvTransfer, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.tvFilter, 10);
        sViewsWithIds.put(R.id.tvTransfer, 11);
        sViewsWithIds.put(R.id.tvMusic, 12);
    }

    public ActivityMusicAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityMusicAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence: glTextureView is first but reads slot 4, tvSave is
        // eleventh but reads slot 2. Adding or moving an id means updating both the table and
        // these casts.
        super(bindingComponent, root, 0
            , (GLTextureView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (StkRelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (StkRecycleView) bindings[6]
            , (StkRecycleView) bindings[7]
            , (StkRecycleView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Follows the field initialiser, sets the flag to 1 and requests the first rebind once
        // views and root tag are in place.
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
                // A nonzero flag, including the value set in the constructor, means a rebind is
                // still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binding only clears the flag; none of the twelve views is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value marks a pending rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
