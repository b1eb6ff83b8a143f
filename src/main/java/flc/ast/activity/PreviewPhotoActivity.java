/*
 * Shows a bitmap handed over through the static sBitmap, with a title built from sTitle, and saves
 * it to the public album on request. Saving encodes the bitmap as JPEG into a private work file on
 * a background thread, copies that file to the album, deletes it, and closes the screen on
 * success. sBitmap is recycled when the screen is destroyed, so the caller must set a fresh bitmap
 * before each launch.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;

import util.FileUtil;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import wowo.shiguang.xiangf.R;

public class PreviewPhotoActivity extends BaseAc<ActivityPreviewPhotoBinding> {
    public static Bitmap sBitmap;
    public static String sTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void initData() {
        Glide.with(this).load(sBitmap).into(mDataBinding.ivImage);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEvent1);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTitle.setText(sTitle + getString(R.string.confirm_1));
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is not cleared, so it still refers to the recycled bitmap after this.
        BitmapUtil.recycle(sBitmap);
    }

    private void saveBitmapToAlbum() {
        // The progress dialog stays up until accept runs.
        showDialog(getString(R.string.save_ing_text1));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                String tempPath = WorkPathUtil.generateJpgFilePath();
                try {
                    // Written at JPEG quality 100 to a private work path first, then copied to the
                    // public album once the file is closed.
                    FileOutputStream out = new FileOutputStream(tempPath);
                    boolean compressed = sBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    // A Uri is emitted only when encoding succeeded; the temp file is deleted in
                    // both cases.
                    if (compressed) {
                        Uri uri = FileP2pUtil.copyPrivateImgToPublic(mContext, tempPath);
                        emitter.onNext(uri);
                    }
                    FileUtil.delete(tempPath);
                } catch (IOException e) {
                    // A temp path that cannot be opened or closed surfaces as an unchecked exception
                    // on the background thread.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                // The success toast and closing the screen need a non-null Uri.
                if (uri != null) {
                    ToastUtils.showShort(R.string.save_success_hint);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // tvSave has no case here and falls through to super.onClick; the save itself starts from
        // onClickCallback.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            saveBitmapToAlbum();
        }
    }
}
