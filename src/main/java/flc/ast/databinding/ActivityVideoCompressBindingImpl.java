/*
 * Concrete binding for the video compression layout. A static table maps twelve view ids to array
 * slots, ViewDataBinding.mapBindings fills the array from the inflated tree, and the constructor
 * hands the slots to the parent in its alphabetical parameter order. The layout has no variables
 * or expressions, so rebinding only sets and clears mDirtyFlags.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        // This id comes from a library module's R class rather than the app's own, so the title
        // view is declared with that module's id.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.event1Container, 4);
        sViewsWithIds.put(R.id.videoPlayer, 5);
        sViewsWithIds.put(R.id.tvVideoName, 6);
        sViewsWithIds.put(R.id.tvCompressName, 7);
        sViewsWithIds.put(R.id.llSetting, 8);
        sViewsWithIds.put(R.id.rvQuality, 9);
        sViewsWithIds.put(R.id.rvFormat, 10);
        sViewsWithIds.put(R.id.tvCompress, 11);
        // Twelve ids use slots 1 to 12, so mapBindings is asked for 13 slots, with slot 0 for the
        // root.
        sViewsWithIds.put(R.id.event5Container, 12);
    }

    public ActivityVideoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityVideoCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: event1Container is
        // slot 4, event5Container slot 12, and videoPlayer, slot 5, comes last.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[4]
            , (StkRelativeLayout) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (StkRecycleView) bindings[10]
            , (StkRecycleView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (StandardGSYVideoPlayer) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Marks the root view with this binding.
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
        // Reports pending work until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the layout declares no variables.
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
            // There is nothing to evaluate, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Runs right after the parent constructor returns, before invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
