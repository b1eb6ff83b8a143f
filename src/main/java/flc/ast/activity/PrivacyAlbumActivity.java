/*
 * Lists the files in the app's privacy album folder under the storage root as a three-column grid
 * and lets the user view, add and delete them. Tapping an item opens it in a full-screen viewer,
 * except in edit mode, where a tap toggles its selected flag. The add button opens
 * SelectAlbumActivity for a result, and a RESULT_OK reloads the list. Deleting removes the
 * selected files on a background thread, then leaves edit mode and reloads. showEditDialog,
 * cancelEdit and deleteSelPic keep the adapter's editMode, the selected flags and the visibility
 * of the delete bar and edit button in step.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;

import flc.ast.BaseAc;
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.ActivityPrivacyAlbumBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.EditDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CollectionUtil;
import util.DateFormatUtils;
import util.FileUtil;
import util.StorageUtil;

import bean.AlbumFolder;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

import viewer.ViewerImageLoader;

public class PrivacyAlbumActivity extends BaseAc<ActivityPrivacyAlbumBinding> {
    /**
     * Rebuilt from the folder by each initData call and handed to the adapter.
     */
    private List<AlbumFolder> mFileBeanList = new ArrayList<>();
    private FolderAdapter mFolderAdapter;
    /**
     * Request code for the picker; onActivityResult does not check it and reloads on any
     * RESULT_OK.
     */
    private int ENTER_CHOOSE_PIC_CODE = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    /**
     * Clears every selected flag, then redraws the grid once.
     */
    private void cancelAllSelector() {
        for (AlbumFolder albumBean : mFolderAdapter.getData()) {
            if (albumBean.selected) {
                albumBean.selected = false;
            }
        }
        mFolderAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true at the first selected item; an empty list gives false.
     */
    private boolean hasSelPic() {
        for (AlbumFolder albumBean : mFolderAdapter.getData()) {
            if (albumBean.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        // If the folder does not exist, only this list is cleared: the adapter and the grid and
        // empty-view visibility keep their previous state.
        mFileBeanList.clear();
        if (FileUtil.exists(StorageUtil.getRootPath() + "/appPrivacyAlbum")) {
            List<File> files = FileUtil.listFiles(StorageUtil.getRootPath() + "/appPrivacyAlbum");
            for (File file : files) {
                // Each item starts unselected, with its last-modified time formatted as
                // "yyyy-MM-dd HH:mm:ss".
                mFileBeanList.add(new AlbumFolder(file.getPath(), file.getName(), DateFormatUtils.format(FileUtil.getLastModified(file.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
            }
            if (!CollectionUtil.isEmpty(mFileBeanList)) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                mFolderAdapter.setList(mFileBeanList);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                // The adapter is emptied too, so no deleted file stays selectable.
                mFolderAdapter.setList(mFileBeanList);
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlEvent5);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFolderAdapter = new FolderAdapter();
        mFolderAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setAdapter(mFolderAdapter);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.flBottom.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // ImageViewerSpec.INSTANCE is one shared object read by the viewer, so its list, loader,
        // theme and orientation are all set here before each launch.
        ImageViewerSpec config = ImageViewerSpec.INSTANCE;
        if (mFolderAdapter.editMode) {
            mFolderAdapter.getItem(position).selected = !mFolderAdapter.getItem(position).selected;
            mFolderAdapter.notifyDataSetChanged();
        } else {
            String path = mFolderAdapter.getItem(position).path;
            config.listData = null;
            config.imageLoader = null;
            config.theme = R.style.ImageViewerTheme;
            // SCREEN_ORIENTATION_BEHIND makes the viewer take the orientation of the activity
            // below it.
            config.orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            // The viewer receives only the tapped file, as a one-item list.
            ArrayList<String> sltPicList = new ArrayList<>();
            sltPicList.add(path);
            config.listData = sltPicList;
            config.imageLoader = new ViewerImageLoader();
            Intent intent = new Intent(this, ImageViewerActivity.class);
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out).toBundle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivAdd:
                // Written to the static field before the picker is started.
                SelectAlbumActivity.sEnterType = 11;
                Intent intent = new Intent(mContext, SelectAlbumActivity.class);
                startActivityForResult(intent, ENTER_CHOOSE_PIC_CODE);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.flBottom:
                // Delete needs at least one selected file; otherwise only a hint toast is shown.
                if (hasSelPic()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.clear_photo_hint);
                }
                break;
            case R.id.ivEdit:
                showEditDialog();
                break;
        }
    }

    private void showEditDialog() {
        EditDialog dialog = new EditDialog(mContext);
        dialog.setListener(new EditDialog.EditListener() {
            // Choosing enters edit mode: the grid redraws for selection, the delete bar shows and
            // the edit button hides.
            @Override
            public void onChoose() {
                mFolderAdapter.editMode = true;
                mFolderAdapter.notifyDataSetChanged();
                mDataBinding.flBottom.setVisibility(View.VISIBLE);
                mDataBinding.ivEdit.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                cancelEdit();
            }
        });
        dialog.show();
    }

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

    private void cancelEdit() {
        // Leaves edit mode and restores the bar and button, then clears all selections so a later
        // edit starts empty.
        mFolderAdapter.editMode = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.flBottom.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        cancelAllSelector();
    }

    private void deleteSelPic() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Runs on the background thread and deletes each selected path, then emits true
                // once at the end.
                for (AlbumFolder albumFolder : mFolderAdapter.getData()) {
                    if (albumFolder.selected) {
                        FileUtil.delete(albumFolder.path);
                    }
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean bool) {
                if (bool) {
                    ToastUtils.showShort(R.string.delete_success_text);
                    // Same UI reset as cancelEdit except for the selection flags, which initData
                    // rebuilds as unselected when the album folder still exists.
                    mFolderAdapter.editMode = false;
                    mFolderAdapter.notifyDataSetChanged();
                    mDataBinding.flBottom.setVisibility(View.GONE);
                    mDataBinding.ivEdit.setVisibility(View.VISIBLE);
                    dismissDialog();
                    initData();
                }
            }
        });
    }
}
