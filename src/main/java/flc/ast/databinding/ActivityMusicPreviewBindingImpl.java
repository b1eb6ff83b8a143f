/*
 * Creates the music-preview binding from an inflated LinearLayoutCompat root. A static table
 * assigns each view id a slot, mapBindings collects the views into an array, and the constructor
 * passes them to the parent. The only binding state is a dirty flag, set in invalidateAll and
 * cleared in executeBindings while holding the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

import wowo.shiguang.xiangf.R;

public class ActivityMusicPreviewBindingImpl extends ActivityMusicPreviewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4 and the root slot 0, so mapBindings is called with 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rlEvent1, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
    }

    public ActivityMusicPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMusicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order: tvSave is third and reads slot
        // 4, videoPlayer fourth and reads slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (StandardGSYVideoPlayer) bindings[3]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
        // Takes any variable id, keeps nothing and returns true.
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
            // Binding only resets the flag, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
