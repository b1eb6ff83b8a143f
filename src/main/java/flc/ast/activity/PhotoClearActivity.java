/*
 * Lists pictures from the device's media store in a three-column grid. Outside edit mode a tap
 * opens one picture in a full-screen viewer, and a chosen set can be deleted. getPhotoData loads
 * entries in doBackground and hands them to accept, which fills the PhotoAdapter created in
 * initView. That load runs at start and after every delete attempt. An EditDialog turns on the
 * adapter's edit mode, where taps toggle each SelectMediaEntity's checked flag, and the bottom bar
 * asks a DeleteDialog before deleteSelPic removes the checked pictures through the content
 * resolver.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.PhotoAdapter;
import flc.ast.databinding.ActivityPhotoClearBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.EditDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import album.AlbumLoader;

import util.CollectionUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

import viewer.ViewerImageLoader;

public class PhotoClearActivity extends BaseAc<ActivityPhotoClearBinding> {

    /**
     * Created in initView and filled only by getPhotoData's accept. Its editMode flag decides what
     * an item tap does.
     */
    private PhotoAdapter mPhotoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_clear;
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEvent1);
        mDataBinding.ivBack.setOnClickListener(this);

        // Three pictures per row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter = new PhotoAdapter();
        // Starts outside edit mode, so the first taps open the viewer rather than toggling checks.
        mPhotoAdapter.editMode = false;
        mDataBinding.rvList.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(this);

        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.flBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                // ivEdit and flBottom have no case here, so they go to the base class handler.
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                showEditDialog();
                break;
            case R.id.flBottom:
                // Delete is offered only when at least one picture is checked. Otherwise a hint
                // toast is shown.
                if (hasSelPic()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.clear_photo_hint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first checked entry. An empty list returns false.
     */
    private boolean hasSelPic() {
        for (SelectMediaEntity selectMediaEntity : mPhotoAdapter.getData()) {
            if (selectMediaEntity.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * deleteSelPic runs only from the dialog's onDelete, so nothing is removed without
     * confirmation.
     */
    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteSelPic();
            }
        });
        dialog.show();
    }

    private void showEditDialog() {
        EditDialog dialog = new EditDialog(mContext);
        dialog.setListener(new EditDialog.EditListener() {
            @Override
            public void onChoose() {
                // Only flBottom is shown here, and no other control is hidden. This differs from
                // OpenAlbumActivity.
                mPhotoAdapter.editMode = true;
                mPhotoAdapter.notifyDataSetChanged();
                mDataBinding.flBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                cancelEdit();
            }
        });
        dialog.show();
    }

    /**
     * Leaves edit mode, hides the bottom bar shown by onChoose, then unchecks every picture.
     */
    private void cancelEdit() {
        mPhotoAdapter.editMode = false;
        mPhotoAdapter.notifyDataSetChanged();
        mDataBinding.flBottom.setVisibility(View.GONE);
        cancelAllSelector();
    }

    /**
     * Clears each checked flag, then redraws once at the end.
     */
    private void cancelAllSelector() {
        for (SelectMediaEntity selectMediaEntity : mPhotoAdapter.getData()) {
            if (selectMediaEntity.isChecked()) {
                selectMediaEntity.setChecked(false);
            }
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ImageViewerSpec viewer = ImageViewerSpec.INSTANCE;
        // In edit mode a tap flips that picture's checked flag and redraws the list. Outside edit
        // mode it opens the picture.
        if (mPhotoAdapter.editMode) {
            mPhotoAdapter.getItem(position).setChecked(!mPhotoAdapter.getItem(position).isChecked());
            mPhotoAdapter.notifyDataSetChanged();
        } else {
            String path = mPhotoAdapter.getItem(position).getPath();
            // Reset the shared viewer, give it the single picture and its loader, then open it
            viewer.listData = null;
            viewer.imageLoader = null;
            viewer.theme = R.style.ImageViewerTheme;
            viewer.orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            List<String> urls = new ArrayList<>();
            urls.add(path);
            viewer.listData = urls;
            viewer.imageLoader = new ViewerImageLoader();
            startActivity(new Intent(this, ImageViewerActivity.class),
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out).toBundle());
        }
    }

    /**
     * Shows a progress dialog, tries every checked picture in doBackground, and reloads in accept
     * whatever the outcome.
     */
    private void deleteSelPic() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Starts true and turns false only on a refused delete. For example, with three
                // checked pictures where the second is refused, the other two are still removed,
                // but false is emitted and the failure toast appears.
                boolean allDeleted = true;
                for (SelectMediaEntity selectMediaEntity : mPhotoAdapter.getData()) {
                    if (selectMediaEntity.isChecked()) {
                        // Each checked picture is removed by its content Uri. The system refuses
                        // to delete another app's picture, and false is emitted then.
                        try {
                            mContext.getContentResolver().delete(Uri.parse(selectMediaEntity.getUri()), null, null);
                        } catch (SecurityException e) {
                            allDeleted = false;
                        }
                    }
                }
                emitter.onNext(allDeleted);
            }

            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort(R.string.delete_success_text);
                    // On full success, edit mode ends and the bottom bar hides, as in cancelEdit.
                    mPhotoAdapter.editMode = false;
                    mPhotoAdapter.notifyDataSetChanged();
                    mDataBinding.flBottom.setVisibility(View.GONE);
                    dismissDialog();
                    getPhotoData();
                } else {
                    // On failure, edit mode and the bottom bar are left as they were, so the
                    // reloaded grid stays in edit mode for another attempt.
                    dismissDialog();
                    ToastUtils.showShort(R.string.delete_failure_text);
                    getPhotoData();
                }
            }
        });
    }

    /**
     * Queries the media store through AlbumLoader and replaces the adapter's list with the result.
     * It is used at start and after each delete, so removed pictures drop out.
     */
    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = AlbumLoader.loadMedia(mContext, 1);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // When the result is empty the adapter is emptied too and the grid hidden, so no
                // deleted picture stays selectable.
                if (!CollectionUtil.isEmpty(list)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mPhotoAdapter.setList(list);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mPhotoAdapter.setList(list);
                }
            }
        });
    }
}
