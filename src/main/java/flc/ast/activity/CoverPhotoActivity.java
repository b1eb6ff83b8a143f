/*
 * Shows the photo at sCoverPhotoPath together with one of nine built-in cover drawables inside
 * photoModelView, and saves what that view produces as a PNG. Before starting the screen, the
 * caller chooses the drawable with sCoverIndex and the heading with sCoverTitle through the static
 * fields. Saving gets the combined bitmap and writes it off the main thread, toasts the outcome,
 * and then closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCoverPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class CoverPhotoActivity extends BaseAc<ActivityCoverPhotoBinding> {

    /**
     * Position in the nine-entry list built by getCoverData, so it must be 0 to 8; any other value
     * makes mCoverData.get throw.
     */
    public static int sCoverIndex;
    public static String sCoverTitle;
    public static String sCoverPhotoPath;
    private List<Integer> mCoverData;

    @Override
    public void initData() {
        getCoverData();

        Glide.with(this).load(sCoverPhotoPath).into(mDataBinding.photoModelView.getTfImgView());
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlEvent5);
        mDataBinding.tvTitle.setText(sCoverTitle);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    /**
     * Rebuilds the list on each call and sets the chosen drawable into the view's model image; the
     * order of the adds fixes which index means which drawable.
     */
    private void getCoverData() {
        mCoverData = new ArrayList<>();
        mCoverData.add(R.drawable.jy111);
        mCoverData.add(R.drawable.jy222);
        mCoverData.add(R.drawable.jy333);
        mCoverData.add(R.drawable.xc111);
        mCoverData.add(R.drawable.aahua);
        mCoverData.add(R.drawable.xc333);

        mCoverData.add(R.drawable.ka111);
        mCoverData.add(R.drawable.ka222);
        mCoverData.add(R.drawable.ka333);
        mDataBinding.photoModelView.getModelImgView().setImageResource(mCoverData.get(sCoverIndex));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cover_photo;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                clickSave();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void clickSave() {
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The bitmap comes from photoModelView, so it holds the photo and the cover as
                // that view combines them.
                Bitmap retBitmap = mDataBinding.photoModelView.getRetBitmap();
                Uri uri = FileP2pUtil.saveBitmap2Png(mContext, retBitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                // A null Uri from saving means the write failed; the screen closes either way.
                ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_failure);
                onBackPressed();
            }
        });
    }
}
