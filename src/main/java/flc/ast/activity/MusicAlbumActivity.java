/*
 * Builds a photo slideshow video from pictures chosen on another screen, with a chosen transition,
 * filter and background music, then passes the result to the preview screen. The caller fills
 * sSelectPictureLists before starting this screen. initView copies that list and sets up a
 * PhotoMoviePresenter, and initData fills the three option lists and gives the presenter the
 * music, transition type and photo paths. Three tabs open one bottom panel at a time, tracked by
 * mCurrentIndex, and a tap on a list item moves the selection and pushes the change to the
 * presenter or its renderer. The chosen transition and music indexes are static, so they carry
 * over to later instances in the same process, while the filter index starts at 0 for each
 * instance.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.photomovie.render.GLTextureView;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.PhotoMovieView;
import com.stark.pmu.bean.FilterItem;
import com.stark.pmu.bean.FilterType;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter1;
import flc.ast.adapter.MusicFilterAdapter;
import flc.ast.adapter.TransitionAdapter;
import flc.ast.databinding.ActivityMusicAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.MusicBean;
import bean.TransitionBean;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class MusicAlbumActivity extends BaseAc<ActivityMusicAlbumBinding> implements PhotoMovieView {
    private PhotoMoviePresenter mMoviePresenter;
    /**
     * Index of the selected transition; being static, a later instance shows the same transition
     * as selected. It must stay below the five entries that getTransferData builds.
     */
    public static int sTransitionPosition = 0;
    /**
     * Index of the selected filter in mFilterBeanList, kept per instance.
     */
    private int mFilterPosition = 0;

    private List<TransitionBean> mTransitionBeanList;
    private TransitionAdapter mTransitionAdapter;

    private List<FilterItem> mFilterBeanList;
    private MusicFilterAdapter mFilterAdapter;

    private List<MusicBean> mMusicBeanList;
    private MusicAdapter1 mMusicAdapter;

    /**
     * Picture paths handed over by the starting screen; it must be set before initView iterates
     * it, and onDestroy clears it.
     */
    public static List<String> sSelectPictureLists;
    /**
     * This screen's own list of the picture paths for the presenter, separate from the static list
     * that onDestroy clears.
     */
    private List<String> mPathList;

    // Open bottom panel: 0 none, 1 filter, 2 music, 3 transition
    private int mCurrentIndex = 0;
    /**
     * Index of the selected music entry; static like sTransitionPosition and read in initData to
     * build the first music URI, so it must stay below the ten entries.
     */
    public static int sMusicPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_music_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a created presenter is released, and the static picture list is cleared in the same
        // branch, so each later launch must supply the list again.
        if (mMoviePresenter != null) {
            mMoviePresenter.release();
            sSelectPictureLists = null;
        }
    }

    @Override
    public void initView() {

        getStartEvent1(mDataBinding.rlEvent1);
        // Creation is guarded, so a repeated initView reuses the existing presenter instead of
        // making a second one.
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.attach(this);
        mPathList = new ArrayList<>();
        for (String path : sSelectPictureLists) {
            mPathList.add(path);
        }
        mTransitionBeanList = new ArrayList<>();
        mFilterBeanList = new ArrayList<>();
        mMusicBeanList = new ArrayList<>();

        mTransitionAdapter = new TransitionAdapter();
        mFilterAdapter = new MusicFilterAdapter();
        mMusicAdapter = new MusicAdapter1();

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvMusic.setAdapter(mMusicAdapter);
        mDataBinding.rvTransfer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTransfer.setAdapter(mTransitionAdapter);

        // The activity listens to all three adapters; onItemClickCallback tells them apart by
        // adapter type.
        mTransitionAdapter.setOnItemClickListener(this);
        mFilterAdapter.setOnItemClickListener(this);
        mMusicAdapter.setOnItemClickListener(this);

        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.tvMusic.setOnClickListener(this);
        mDataBinding.tvTransfer.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The lists must be filled first, because the lines below read the entries at
        // sMusicPosition and sTransitionPosition.
        getFilterData();
        getMusicData();
        getTransferData();

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + mMusicAdapter.getItem(sMusicPosition).rawId);
        mMoviePresenter.setMusicUri(uri);
        mMoviePresenter.setMovieType(mTransitionBeanList.get(sTransitionPosition).type);
        mMoviePresenter.setPhotoPaths(mPathList);
        // The option panel starts hidden, which matches mCurrentIndex being 0.
        mDataBinding.rlModify.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            // All ids other than ivBack go to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.tvTransfer:
                // Tapping the tab that is already open closes the panel and resets mCurrentIndex
                // to 0. Otherwise clearBottom resets every tab, and only this tab and its list are
                // shown. Example: with the filter panel open (index 1), tapping music hides
                // rvFilter and sets the index to 2.
                if (mCurrentIndex == 3) {
                    clearBottom();
                    mDataBinding.rlModify.setVisibility(View.INVISIBLE);
                    mCurrentIndex = 0;
                    return;
                }
                mCurrentIndex = 3;
                mDataBinding.rlModify.setVisibility(View.VISIBLE);
                clearBottom();
                mDataBinding.tvTransfer.setSelected(true);
                mDataBinding.rvTransfer.setVisibility(View.VISIBLE);
                mDataBinding.tvTransfer.setTextColor(Color.parseColor("#4983FF"));
                break;
            case R.id.tvFilter:
                if (mCurrentIndex == 1) {
                    clearBottom();
                    mDataBinding.rlModify.setVisibility(View.INVISIBLE);
                    mCurrentIndex = 0;
                    return;
                }
                mDataBinding.rlModify.setVisibility(View.VISIBLE);
                mCurrentIndex = 1;
                clearBottom();
                mDataBinding.rvFilter.setVisibility(View.VISIBLE);
                mDataBinding.tvFilter.setSelected(true);
                mDataBinding.tvFilter.setTextColor(Color.parseColor("#4983FF"));
                break;
            case R.id.tvMusic:
                if (mCurrentIndex == 2) {
                    clearBottom();
                    mDataBinding.rlModify.setVisibility(View.INVISIBLE);
                    mCurrentIndex = 0;
                    return;
                }
                clearBottom();
                mCurrentIndex = 2;
                mDataBinding.rlModify.setVisibility(View.VISIBLE);
                mDataBinding.tvMusic.setSelected(true);
                mDataBinding.rvMusic.setVisibility(View.VISIBLE);
                mDataBinding.tvMusic.setTextColor(Color.parseColor("#4983FF"));
                break;
            case R.id.tvSave:
                // The presenter does the saving. onStart and onProgress reuse the same dialog, and
                // onFinish closes it before acting on the result.
                mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveCallback() {
                    @Override
                    public void onStart() {
                        showDialog(getString(R.string.music_video_made_text));
                    }

                    @Override
                    public void onFinish(boolean isSuccess, String videoFilePath) {
                        dismissDialog();
                        if (isSuccess) {
                            // The path is stored in the static field before startActivity, because
                            // the preview screen reads it in its initView. This screen then closes
                            // itself.
                            MusicPreviewActivity.sVideoPath = videoFilePath;
                            startActivity(MusicPreviewActivity.class);
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(R.string.error_music_save_failure);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The whole-number progress is appended to the text, so 45 ends the text
                        // with 45%.
                        showDialog(getString(R.string.made_music_video_text) + progress + "%");
                    }
                });
                break;

        }
    }

    /**
     * Hides all three lists and resets all tabs to unselected with the default color. It does not
     * touch rlModify or mCurrentIndex, so callers set those themselves.
     */
    private void clearBottom() {
        mDataBinding.rvFilter.setVisibility(View.GONE);
        mDataBinding.rvTransfer.setVisibility(View.GONE);
        mDataBinding.rvMusic.setVisibility(View.GONE);

        mDataBinding.tvFilter.setSelected(false);
        mDataBinding.tvTransfer.setSelected(false);
        mDataBinding.tvMusic.setSelected(false);

        mDataBinding.tvFilter.setTextColor(Color.parseColor("#171717"));
        mDataBinding.tvTransfer.setTextColor(Color.parseColor("#171717"));
        mDataBinding.tvMusic.setTextColor(Color.parseColor("#171717"));
    }

    @Override
    public void onPreparingPhoto(float progress) {
        // progress is treated as a fraction: 0.374 times 100 rounds to 37, which is shown as 37%.
        showDialog(getString(R.string.loadding_pic) + Math.round(progress * 100) + "%");
    }

    @Override
    public void onPreparedPhoto(int loadPhotoSuccessNum, int loadPhotoFailNum) {
        // Closes the loading dialog once preparation ends, whatever the success and failure counts
        // are.
        dismissDialog();
    }

    @Override
    public void onPreparedError() {
        ToastUtils.showShort(R.string.error_music_hint);
        dismissDialog();
    }

    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        // Supplies the layout's GL texture view, as the PhotoMovieView interface requires.
        return mDataBinding.glTextureView;
    }

    /**
     * Replaces the background music. A null uri is ignored and shows no dialog. Otherwise a
     * loading dialog covers the switch while setMusicUri runs in the background part of
     * RxUtil.create, and accept runs after true is emitted.
     */
    public void setMusic(Uri uri) {
        if (uri == null) return;
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                mMoviePresenter.setMusicUri(uri);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean success) {
                // Apply the current transition again after the music changed
                mMoviePresenter.setMovieType(mMoviePresenter.mMovieType);
                dismissDialog();
            }
        });

    }

    private void getTransferData() {
        mTransitionBeanList.clear();
        mTransitionBeanList.add(new TransitionBean(R.drawable.xuanzhuan9, getString(R.string.transfer_1), PhotoMovieFactory.PhotoMovieType.SCALE_TRANS, true));
        mTransitionBeanList.add(new TransitionBean(R.drawable.chuangkou9, getString(R.string.transfer_2), PhotoMovieFactory.PhotoMovieType.WINDOW, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.diejia9, getString(R.string.transfer_3), PhotoMovieFactory.PhotoMovieType.GRADIENT, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.shangxia9, getString(R.string.transfer_4), PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.zuoyou9, getString(R.string.transfer_5), PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS, false));
        // Marks the stored index so a choice from an earlier instance shows as selected; the list
        // goes to the adapter only after this marking.
        mTransitionBeanList.get(sTransitionPosition).selected = true;
        mTransitionAdapter.setList(mTransitionBeanList);
    }

    private void getFilterData() {
        mFilterBeanList.clear();
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_default, getString(R.string.filter_1), FilterType.NONE));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_gray, getString(R.string.filter_2), FilterType.GRAY));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_snow, getString(R.string.filter_3), FilterType.SNOW));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_kuwahara, getString(R.string.filter_4), FilterType.KUWAHARA));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l1, getString(R.string.filter_5), FilterType.LUT1));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l2, getString(R.string.filter_6), FilterType.LUT2));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_cameo, getString(R.string.filter_7), FilterType.CAMEO));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l3, getString(R.string.filter_8), FilterType.LUT3));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l5, getString(R.string.filter_9), FilterType.LUT5));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l4, getString(R.string.filter_10), FilterType.LUT4));
        // The same marking as for transitions, but using the per-instance mFilterPosition.
        mFilterBeanList.get(mFilterPosition).setSelected(true);
        mFilterAdapter.setList(mFilterBeanList);
    }

    private void getMusicData() {
        mMusicBeanList.clear();
        // Ten entries are added. The first uses 0 where the others use an R.raw id.
        mMusicBeanList.add(new MusicBean(0, R.drawable.aayy10, getString(R.string.music_1), true));
        mMusicBeanList.add(new MusicBean(R.raw.music1, R.drawable.aayy1, getString(R.string.music_2), false));
        mMusicBeanList.add(new MusicBean(R.raw.music2, R.drawable.aayy2, getString(R.string.music_3), false));
        mMusicBeanList.add(new MusicBean(R.raw.music3, R.drawable.aayy3, getString(R.string.music_4), false));
        mMusicBeanList.add(new MusicBean(R.raw.music4, R.drawable.aayy4, getString(R.string.music_5), false));
        mMusicBeanList.add(new MusicBean(R.raw.music5, R.drawable.aayy5, getString(R.string.music_6), false));
        mMusicBeanList.add(new MusicBean(R.raw.music6, R.drawable.aayy6, getString(R.string.music_7), false));
        mMusicBeanList.add(new MusicBean(R.raw.music7, R.drawable.aayy7, getString(R.string.music_8), false));
        mMusicBeanList.add(new MusicBean(R.raw.music8, R.drawable.aayy8, getString(R.string.music_9), false));
        mMusicBeanList.add(new MusicBean(R.raw.music9, R.drawable.aayy9, getString(R.string.music_10), false));
        mMusicBeanList.get(sMusicPosition).selected = true;
        mMusicAdapter.setList(mMusicBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each branch clears the old selection at its stored index, marks the new item, stores the
        // new index and refreshes the whole list, then applies the choice.
        if (adapter instanceof TransitionAdapter) {
            mTransitionAdapter.getItem(sTransitionPosition).selected = false;
            mTransitionAdapter.getItem(position).selected = true;
            sTransitionPosition = position;
            mTransitionAdapter.notifyDataSetChanged();
            mMoviePresenter.setMovieType(mTransitionAdapter.getItem(position).type);
        } else if (adapter instanceof MusicFilterAdapter) {
            mFilterAdapter.getItem(mFilterPosition).setSelected(false);
            mFilterAdapter.getItem(position).setSelected(true);
            mFilterPosition = position;
            mFilterAdapter.notifyDataSetChanged();
            FilterItem item = mFilterAdapter.getItem(position);
            if (item != null) {
                // The filter goes straight to the presenter's renderer. While no renderer exists
                // yet, only the highlight in the list changes.
                GLMovieRenderer renderer = mMoviePresenter.mMovieRenderer;
                if (renderer != null) {
                    renderer.setMovieFilter(item.initFilter());
                }
            }
        } else {
            // Any adapter that is neither the transition nor the filter adapter is treated as the
            // music list.
            mMusicAdapter.getItem(sMusicPosition).selected = false;
            mMusicAdapter.getItem(position).selected = true;
            sMusicPosition = position;
            mMusicAdapter.notifyDataSetChanged();
            setMusic(Uri.parse("android.resource://" + getPackageName() + "/" + mMusicAdapter.getItem(position).rawId));
        }
    }
}
