/*
 * Shows the image at sPicPath under a sticker layer, with a horizontal strip of nine built-in
 * stickers below. Tapping a strip item decodes that drawable and adds it to the sticker view. Save
 * turns off the sticker view's help tool and renders relativeLayout to a bitmap inside an RxUtil
 * callback. If that works, the bitmap goes to PreviewPhotoActivity through static fields and this
 * screen closes; otherwise a failure toast is shown.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.ViewBitmapUtil;

import bean.StickerBean;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class StickerPhotoActivity extends BaseAc<ActivityStickerPhotoBinding> {

    /**
     * Set by the caller before launch. Glide loads it into secondImage.
     */
    public static String sPicPath;
    private StickerAdapter mStickerAdapter;
    /**
     * Backing list for the sticker strip. It is created in initView, and getStickerData needs both
     * it and mStickerAdapter to exist first.
     */
    private List<StickerBean> mStickerBeans;


    @Override
    public int onCreate() {
        return R.layout.activity_sticker_photo;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes a new bitmap from the tapped item's drawable resource id.
        Bitmap pendantBitmap = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position).resId);
        mDataBinding.stickerView.addSticker(pendantBitmap);
    }

    private void getStickerData() {
        // Cleared first so that repeated calls do not duplicate the nine entries.
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.sticker1));
        mStickerBeans.add(new StickerBean(R.drawable.sticker2));
        mStickerBeans.add(new StickerBean(R.drawable.sticker3));
        mStickerBeans.add(new StickerBean(R.drawable.sticker4));
        mStickerBeans.add(new StickerBean(R.drawable.sticker5));
        mStickerBeans.add(new StickerBean(R.drawable.sticker6));
        mStickerBeans.add(new StickerBean(R.drawable.sticker7));
        mStickerBeans.add(new StickerBean(R.drawable.sticker8));
        mStickerBeans.add(new StickerBean(R.drawable.sticker9));
        // The adapter receives the filled list once, after all nine stickers have been added.
        mStickerAdapter.setList(mStickerBeans);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mStickerAdapter = new StickerAdapter();
        mStickerBeans = new ArrayList<>();
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.recycleView.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
        // The photo is loaded after the strip is filled, and Glide puts it into secondImage when
        // it is ready.
        Glide.with(this).load(sPicPath).into(mDataBinding.secondImage);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped. Clicks other than back go to the base class's onClick.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSave) {
            // The saving dialog stays up until a result comes back. On failure it is dismissed
            // explicitly below.
            showDialog(getString(R.string.saving));
            // The help tool is switched off before the capture starts, so the snapshot is taken
            // with it off.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The capture is drawn from relativeLayout rather than from stickerView alone.
                    Bitmap bitmap = ViewBitmapUtil.createBitmap(mDataBinding.relativeLayout);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // A null capture counts as failure: the dialog closes, a toast shows, and the
                    // user stays on this screen.
                    if (bitmap != null) {
                        PreviewPhotoActivity.sBitmap = bitmap;
                        PreviewPhotoActivity.sTitle = getString(R.string.sticker_title);
                        startActivity(PreviewPhotoActivity.class);
                        onBackPressed();
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                    }
                }
            });
        }
    }
}
