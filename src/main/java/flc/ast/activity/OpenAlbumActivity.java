/*
 * Shows the entries directly inside the folder at sPath in a three-column grid. A tap opens one
 * picture in a full-screen viewer, the add button picks more through SelectAlbumActivity, and a
 * chosen set can be deleted. initView builds the FolderAdapter that initData fills, so initView
 * has to run first. initData runs again after a successful pick and after a delete. An EditDialog
 * switches the adapter into edit mode, where taps toggle each AlbumFolder's selected flag instead
 * of opening the viewer, and the bottom bar asks a DeleteDialog before deleteSelPic removes the
 * selected files.
 */
package flc.ast.activity;

import android.app.Activity;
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
import flc.ast.databinding.ActivityOpenAlbumBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.EditDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CollectionUtil;
import util.DateFormatUtils;
import util.FileUtil;

import bean.AlbumFolder;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

import viewer.ViewerImageLoader;

public class OpenAlbumActivity extends BaseAc<ActivityOpenAlbumBinding> {

    /**
     * Folder to show. A caller sets it before starting this activity, because initView uses it for
     * the title and initData lists it. Being static, it keeps its last value after this activity
     * closes.
     */
    public static String sPath;
    /**
     * Reused list, cleared and rebuilt on each initData call with one unselected AlbumFolder per
     * entry found in sPath.
     */
    private List<AlbumFolder> mFileBeanList = new ArrayList<>();
    private FolderAdapter mFolderAdapter;
    /**
     * Request code for the SelectAlbumActivity launch. onActivityResult does not compare against
     * it.
     */
    private int ENTER_CHOOSE_PIC_CODE = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_open_album;
    }

    @Override
    public void initData() {
        // Cleared first so a reload never duplicates entries. When sPath does not exist, the
        // adapter is not updated and keeps whatever it last showed.
        mFileBeanList.clear();
        if (FileUtil.exists(sPath)) {
            for (File file : FileUtil.listFiles(sPath)) {
                // Each entry stores its path, its name and its last-modified time, formatted as
                // year-month-day with a 24-hour clock.
                mFileBeanList.add(
                    new AlbumFolder(file.getPath(),
                        file.getName(),
                        DateFormatUtils.format(FileUtil.getLastModified(file.getPath()),
                            "yyyy-MM-dd HH:mm:ss"),
                        false));
            }
            // When the result is empty the adapter is emptied too and the grid hidden, so no
            // deleted file stays selectable.
            if (!CollectionUtil.isEmpty(mFileBeanList)) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                mFolderAdapter.setList(mFileBeanList);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                mFolderAdapter.setList(mFileBeanList);
            }
        }
    }

    @Override
    public void initView() {
        // Title is the name of the folder being shown.
        mDataBinding.tvTitle.setText(FileUtil.getFileName(sPath));
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFolderAdapter = new FolderAdapter();
        mFolderAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setAdapter(mFolderAdapter);

        // ivEdit and flBottom have no case of their own in onClick, so their clicks fall to its
        // default branch.
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.flBottom.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with RESULT_OK reloads the folder, so files added by the pick appear. A
        // cancelled pick leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped, including those for the
        // default branch.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivAdd:
                    // Hands a mode value and this folder's path to SelectAlbumActivity through its
                    // static fields, so they must be set before it starts.
                    SelectAlbumActivity.sEnterType = 12;
                    SelectAlbumActivity.sOpenPath = sPath;
                    startActivityForResult(new Intent(mContext, SelectAlbumActivity.class), ENTER_CHOOSE_PIC_CODE);
                    break;
                // Views without their own case, such as ivEdit and flBottom, go to the base class
                // handler.
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.flBottom:
                // Delete is offered only when at least one item is selected. Otherwise a hint
                // toast is shown and nothing changes.
                if (hasSelPic()) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.clear_photo_hint);
                }
                break;

            case R.id.ivEdit:
                showEditDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ImageViewerSpec viewer = ImageViewerSpec.INSTANCE;
        // In edit mode a tap flips that item's selected flag and redraws the whole list. Outside
        // edit mode it opens the picture instead.
        if (mFolderAdapter.editMode) {
            mFolderAdapter.getItem(position).selected = !mFolderAdapter.getItem(position).selected;
            mFolderAdapter.notifyDataSetChanged();
        } else {
            String path = mFolderAdapter.getItem(position).path;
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
     * Stops at the first selected item. An empty list returns false.
     */
    private boolean hasSelPic() {
        for (AlbumFolder albumFolder : mFolderAdapter.getData()) {
            if (albumFolder.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * deleteSelPic runs only from the dialog's onDelete callback, so nothing is removed without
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
                // Entering edit mode shows flBottom and hides ivAdd. cancelEdit and a finished delete swap
                // them back.
                mFolderAdapter.editMode = true;
                mFolderAdapter.notifyDataSetChanged();
                mDataBinding.flBottom.setVisibility(View.VISIBLE);
                mDataBinding.ivAdd.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                cancelEdit();
            }
        });
        dialog.show();
    }

    /**
     * Leaves edit mode and undoes the bar swap made in onChoose, then clears every selection so
     * the next edit starts with nothing chosen.
     */
    private void cancelEdit() {
        mFolderAdapter.editMode = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.flBottom.setVisibility(View.GONE);
        mDataBinding.ivAdd.setVisibility(View.VISIBLE);
        cancelAllSelector();
    }

    /**
     * Clears each selected flag, then redraws once at the end rather than once per item.
     */
    private void cancelAllSelector() {
        for (AlbumFolder albumFolder : mFolderAdapter.getData()) {
            if (albumFolder.selected) {
                albumFolder.selected = false;
            }
        }
        mFolderAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog, passes every selected path to FileUtil.delete in doBackground, then
     * in accept restores normal mode and reloads.
     */
    private void deleteSelPic() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (AlbumFolder albumFolder : mFolderAdapter.getData()) {
                    if (albumFolder.selected) {
                        FileUtil.delete(albumFolder.path);
                    }
                }
                // The deletes' outcomes are not checked: true is emitted once every selected path
                // has been passed to FileUtil.delete.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort(R.string.delete_success_text);
                    // Same reset as cancelEdit apart from clearing flags, which the reload below
                    // makes unnecessary.
                    mFolderAdapter.editMode = false;
                    mFolderAdapter.notifyDataSetChanged();
                    mDataBinding.flBottom.setVisibility(View.GONE);
                    mDataBinding.ivAdd.setVisibility(View.VISIBLE);
                    dismissDialog();
                    // initData rebuilds every entry with selected set to false, so deleted files
                    // drop out and no selection survives.
                    initData();
                }
            }
        });
    }
}
