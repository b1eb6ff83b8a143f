/*
 * Lets the user pick media from the device album and forwards the choice to another screen, chosen
 * by the static sEnterType that the caller sets before starting this activity. AlbumLoader reads
 * the media inside an RxUtil callback: videos for mode 10, images otherwise. The result fills a
 * three-column grid. Modes 5, 6, 7, 8, 9, 11 and 12 are multi-select and collect up to nine paths
 * in mDataList. The other modes select one item, whose path goes to mChoosePath. Confirm hands the
 * selection over through static fields or an intent extra, or copies files, and then closes this
 * screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.PhotoAlbumAdapter;
import flc.ast.databinding.ActivitySelectAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import album.AlbumLoader;

import util.CollectionUtil;
import util.FileUtil;
import util.StorageUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class SelectAlbumActivity extends BaseAc<ActivitySelectAlbumBinding> {

    /**
     * Mode code set by the launching screen. It decides the media type, single or multi-select,
     * and where confirm sends the result.
     */
    public static int sEnterType;
    /**
     * Destination folder for mode 12, where the chosen files are copied.
     */
    public static String sOpenPath;
    /**
     * This title and sCoverIndex are passed on unchanged to CoverPhotoActivity in mode 1.
     */
    public static String sCoverTitle;
    public static int sCoverIndex;
    private PhotoAlbumAdapter mAlbumAdapter;
    /**
     * Paths picked in multi-select mode, in the order they were picked. It stays null in the other
     * modes, so only the multi-select branches use it.
     */
    private List<String> mDataList;
    /**
     * Position of the checked item in single-select mode. Because it starts at 0, the first click
     * unchecks item 0 before checking the new item.
     */
    private int mCurrentIndex = 0;
    /**
     * Path of the single selected item. It is never set in multi-select mode, which is how confirm
     * tells the two modes apart.
     */
    private String mChoosePath;

    /**
     * 加载相册中的图片或视频
     */
    private void getAlbumData() {
        // The album is read in doBackground, and the emitted list arrives in accept, which updates
        // the views.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                int type = 1;//图片
                if (sEnterType == 10) {//视频压缩
                    // The title change is posted to the TextView so it runs on the view's thread
                    // rather than inside doBackground.
                    mDataBinding.tvTitle.post(() -> mDataBinding.tvTitle.setText(R.string.choose_video_text));
                    type = 2;
                }
                // Type 1 asks AlbumLoader for images and type 2 for videos. For example,
                // sEnterType 10 gives type 2.
                emitter.onNext(AlbumLoader.load(mContext, type));
            }

            @Override
            public void accept(List<SelectMediaEntity> beans) {
                // A null or empty result hides the grid and shows the no-data message in its
                // place.
                if (beans == null || beans.size() == 0) {
                    mDataBinding.tvNoData.setText(R.string.no_open_data1);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(beans);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Only the multi-select modes get a list. The same set of codes is checked again in the
        // click handler and in confirm, so a new multi-select mode must be added to all three
        // checks.
        if (sEnterType == 7 || sEnterType == 5 || sEnterType == 6 || sEnterType == 8 || sEnterType == 9 || sEnterType == 11 || sEnterType == 12) {
            mDataList = new ArrayList<>();
        }
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        mAlbumAdapter = new PhotoAlbumAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mAlbumAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAlbumData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_album;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In multi-select mode a click toggles the item and keeps mDataList in step with the
        // checked flags.
        if (sEnterType == 7 || sEnterType == 5 || sEnterType == 6 || sEnterType == 8 || sEnterType == 9 || sEnterType == 11 || sEnterType == 12) {
            if (mAlbumAdapter.getItem(position).isChecked()) {
                mAlbumAdapter.getItem(position).setChecked(false);
                // Every list entry equal to the item's path is removed, not just the first one.
                Iterator<String> iter = mDataList.iterator();
                while (iter.hasNext()) {
                    String path = iter.next();
                    if (mAlbumAdapter.getItem(position).getPath().equals(path)) {
                        iter.remove();
                    }
                }
            } else {
                // A tenth pick is refused with a hint. With 9 already selected, the clicked item
                // stays unchecked.
                if (mDataList.size() < 9) {
                    mAlbumAdapter.getItem(position).setChecked(true);
                    mDataList.add(mAlbumAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_nine_photo_hint);
                }
            }
            // The whole list is refreshed so the checked marks redraw.
            mAlbumAdapter.notifyDataSetChanged();
        } else {
            //重置状态
            mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
            // In single-select mode the previous item is unchecked before the new one is checked,
            // so at most one mark shows. Clicking the same item again leaves it checked.
            mAlbumAdapter.getItem(position).setChecked(true);
            mAlbumAdapter.notifyDataSetChanged();
            mCurrentIndex = position;
            mChoosePath = mAlbumAdapter.getItem(position).getPath();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps inside the fast-click window are ignored, so one confirm cannot start a target
        // screen twice.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvConfirm) {
            // A non-empty path means single-select mode. In multi-select mode the path stays null
            // and control drops to the else branch.
            if (!TextUtils.isEmpty(mChoosePath)) {
                Intent intent;
                // Modes 1 to 4 pass the path through the target's static fields before starting
                // it. Mode 10 passes it in an intent extra named data.
                switch (sEnterType) {
                    case 1:
                        CoverPhotoActivity.sCoverPhotoPath = mChoosePath;
                        CoverPhotoActivity.sCoverTitle = sCoverTitle;
                        CoverPhotoActivity.sCoverIndex = sCoverIndex;
                        startActivity(CoverPhotoActivity.class);
                        break;
                    case 2:
                        FilterPhotoActivity.sPicPath = mChoosePath;
                        startActivity(FilterPhotoActivity.class);
                        break;
                    case 3:
                        ClipsPhotoActivity.sPhotoPath = mChoosePath;
                        startActivity(ClipsPhotoActivity.class);
                        break;
                    case 4:
                        StickerPhotoActivity.sPicPath = mChoosePath;
                        startActivity(StickerPhotoActivity.class);
                        break;
                    case 10://视频压缩
                        // Only an extension equal to exactly mp4 or MP4 passes. An extension
                        // reported as Mp4 or mov gets the unsupported-format toast.
                        if (FileUtil.getFileExtension(mChoosePath).equals("mp4") || FileUtil.getFileExtension(mChoosePath).equals("MP4")) {
                            intent = new Intent(mContext, VideoCompressActivity.class);
                            intent.putExtra("data", mChoosePath);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(R.string.no_support_video_forma_compress_tips);
                            // Returning here skips the closing onBackPressed, so the user stays on
                            // the picker and can choose again.
                            return;
                        }
                        break;
                    // An unhandled single-select mode does nothing and leaves the screen open.
                    default:
                        return;
                }
            } else {//多选
                // Any mode outside this set that reaches here has nothing chosen, so it gets the
                // please-choose hint.
                if (sEnterType == 7 || sEnterType == 5 || sEnterType == 6 || sEnterType == 8 || sEnterType == 9 || sEnterType == 11 || sEnterType == 12) {
                    // At least two items are required. For example, one picked item shows the hint
                    // and keeps the screen open.
                    if (CollectionUtil.isEmpty(mDataList) || mDataList.size() < 2) {
                        ToastUtils.showShort(R.string.please_choose_least_2_hint);
                        return;
                    }
                    switch (sEnterType) {
                        case 5:
                            //横向拼接
                            DirectionPhotoActivity.sVerticalType = false;
                            // The same list object is given to the target, not a copy.
                            DirectionPhotoActivity.sPicSplitList = mDataList;
                            DirectionPhotoActivity.sTitle = getString(R.string.horizon_title);
                            startActivity(DirectionPhotoActivity.class);
                            break;
                        case 6:
                            //纵向拼接
                            DirectionPhotoActivity.sVerticalType = true;
                            DirectionPhotoActivity.sPicSplitList = mDataList;
                            DirectionPhotoActivity.sTitle = getString(R.string.vertical_title);
                            startActivity(DirectionPhotoActivity.class);
                            break;
                        case 7:
                            SplitPhotoActivity.sPaths = mDataList;
                            startActivity(SplitPhotoActivity.class);
                            break;
                        case 8:
                            MusicAlbumActivity.sSelectPictureLists = mDataList;
                            // Both positions are reset to 0 so values left by an earlier visit are
                            // not reused.
                            MusicAlbumActivity.sMusicPosition = 0;
                            MusicAlbumActivity.sTransitionPosition = 0;
                            startActivity(MusicAlbumActivity.class);
                            break;
                        case 9:
                            PhotoCompressActivity.sPhotoList = mDataList;
                            startActivity(PhotoCompressActivity.class);
                            break;
                        case 11:
                            for (String str : mDataList) {
                                // Each file is copied into appPrivacyAlbum under the storage root,
                                // keeping its base name and extension. For example, /x/a.jpg
                                // becomes root/appPrivacyAlbum/a.jpg.
                                FileUtil.copy(str, StorageUtil.getRootPath() + "/appPrivacyAlbum/" + FileUtil.getFileNameNoExtension(str) + "." + FileUtil.getFileExtension(str));
                            }
                            // Modes 11 and 12 report RESULT_OK to the caller instead of opening
                            // another screen.
                            setResult(RESULT_OK);
                            break;
                        case 12:
                            for (String str : mDataList) {
                                // Same copy as mode 11, but into the sOpenPath folder given by the
                                // caller.
                                FileUtil.copy(str, sOpenPath + "/" + FileUtil.getFileNameNoExtension(str) + "." + FileUtil.getFileExtension(str));
                            }
                            setResult(RESULT_OK);
                            break;
                    }
                } else {
                    ToastUtils.showShort(R.string.please_choose_hint);
                    return;
                }
            }
            // Reached only after a successful hand-off or copy. Every failing case returns before
            // this line.
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
