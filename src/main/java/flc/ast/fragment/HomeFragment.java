/*
 * Runs the Home tab. initView wires five tool entries and a three-column album grid to this
 * fragment, and onResume rebuilds the grid from the folders under appOpenAlbum. Grid position 0 is
 * a placeholder that opens AddAlbumDialog; any other tile hands its folder path to
 * OpenAlbumActivity through a static field. The privacy entry sets a password when none is stored
 * under the "password" key and otherwise asks for it, with the nested listener classes carrying
 * the fragment to those dialogs and to the permission callbacks. The remaining tools first request
 * picture and video access, then start their screens.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.OpenAlbumActivity;
import flc.ast.activity.PhotoClearActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.adapter.OpenFolderAdapter;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.AddAlbumDialog;
import flc.ast.dialog.InputPwdDialog;
import flc.ast.dialog.ResetPwdDialog;
import flc.ast.dialog.SetPwdDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.AlbumFolder;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import util.StorageUtil;

import wowo.shiguang.xiangf.R;

/**
 * The Home tab: the tool entries (privacy album, photo clear, photo and video compress, photo
 * movie) and the own albums under appOpenAlbum, whose first tile adds one.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    /**
     * Created in initView; getOpenData fills it and onItemClickCallback reads paths back from it.
     */
    public OpenFolderAdapter mFolderAdapter;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvPrivacy.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvVideoCompress.setOnClickListener(this);
        mDataBinding.tvMovie.setOnClickListener(this);
        // Three tiles per row, the first being the add tile from getOpenData.
        mDataBinding.rvFolder.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvFolder.setAdapter(mFolderAdapter = new OpenFolderAdapter());
        // The fragment itself listens for item and view clicks, which are handled in
        // onItemClickCallback and onClickCallback.
        mFolderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so counts and covers follow what an album screen changed.
        getOpenData();
    }

    /**
     * Lists the folders under appOpenAlbum by name, after the item that stands for the "add" tile.
     */
    public void getOpenData() {
        List<AlbumFolder> list = new ArrayList<>();
        // Index 0 is a placeholder with empty fields, so adapter position 0 is always the add tile
        // and real albums start at 1.
        list.add(new AlbumFolder("", "", "", false));
        // Keeps subfolders only; listFiles gives null when the folder is missing or unreadable,
        // leaving just the add tile.
        File[] files = new File(StorageUtil.getBasePath() + "/appOpenAlbum").listFiles(File::isDirectory);
        if (files != null) {
            // Sorted by path, which under one parent means by name.
            Arrays.sort(files);
            for (File file : files) {
                list.add(new AlbumFolder(file.getPath(), file.getName(), "", false));
            }
        }
        // setList replaces the whole list, so a folder removed elsewhere disappears on the next
        // resume.
        mFolderAdapter.setList(list);
    }

    public void showInputDialog() {
        InputPwdDialog dialog = new InputPwdDialog(mContext);
        dialog.setListener(new HomeInputPwdListener(this));
        dialog.show();
    }

    public void showForgetPwdDialog() {
        ResetPwdDialog dialog = new ResetPwdDialog(mContext);
        dialog.setListener(new HomeResetPwdListener(this));
        dialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 is the placeholder added first in getOpenData.
        if (position == 0) {
            AddAlbumDialog dialog = new AddAlbumDialog(mContext);
            dialog.setListener(new HomeAddAlbumListener(this, dialog));
            dialog.show();
        } else {
            // The path travels in a static field, not the intent, so it is set before
            // startActivity.
            OpenAlbumActivity.sPath = mFolderAdapter.getItem(position).path;
            startActivity(OpenAlbumActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPrivacy:
                //隐私相册
                if (TextUtils.isEmpty(SPUtil.getString(mContext, "password", ""))) {
                    // An empty value, including the default when the key is absent, means no
                    // password exists yet, so one is set first; otherwise the stored one is asked
                    // for.
                    SetPwdDialog dialog = new SetPwdDialog(mContext);
                    dialog.setListener(new HomeSetPwdListener(this));
                    dialog.show();
                } else {
                    showInputDialog();
                }
                break;
            case R.id.tvClear:
                //照片清理
                withMedia(R.string.req_hint11, () -> startActivity(PhotoClearActivity.class));
                break;
            case R.id.tvCompress:
                //图片压缩
                openPicker(R.string.req_hint9, 9);
                break;
            case R.id.tvVideoCompress:
                //视频压缩
                openPicker(R.string.req_hint10, 10);
                break;
            case R.id.tvMovie:
                //照片电影
                openPicker(R.string.req_hint8, 8);
                break;
        }
    }

    /** Opens the picker for enterType (photo movie 8, photo compress 9, video compress 10). */
    private void openPicker(int descRes, int enterType) {
        // sEnterType is static and set only once access is granted, so a refused request leaves
        // the previous value untouched.
        withMedia(descRes, () -> {
            SelectAlbumActivity.sEnterType = enterType;
            startActivity(SelectAlbumActivity.class);
        });
    }

    /** Runs granted once access to pictures and videos is granted. */
    private void withMedia(int descRes, Runnable granted) {
        // Only onGranted is overridden, so a refusal ends the flow here; descRes supplies the text
        // passed to reqPermissionDesc.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(descRes))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    granted.run();
                }
            }).request();
    }

    /** Handed to AddAlbumDialog, which reads the fragment and itself from these fields. */
    public static class HomeAddAlbumListener implements AddAlbumDialog.AddAlbumListener {
        public final HomeFragment fragment;
        public final AddAlbumDialog dialog;

        public HomeAddAlbumListener(HomeFragment fragment, AddAlbumDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }
    }

    /**
     * Holds the fragment for SetPwdDialog; SetPwdPermissionCallback takes the fragment from it to
     * start PrivacyAlbumActivity.
     */
    public static class HomeSetPwdListener implements SetPwdDialog.SetPwdListener {
        public final HomeFragment fragment;

        public HomeSetPwdListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Holds the fragment for InputPwdDialog; InputPwdPermissionCallback uses it the same way once
     * access is granted.
     */
    public static class HomeInputPwdListener implements InputPwdDialog.InputPwdListener {
        public final HomeFragment fragment;

        public HomeInputPwdListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Holds the fragment for ResetPwdDialog, which showForgetPwdDialog opens.
     */
    public static class HomeResetPwdListener implements ResetPwdDialog.ResetPwdListener {
        public final HomeFragment fragment;

        public HomeResetPwdListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }
}
