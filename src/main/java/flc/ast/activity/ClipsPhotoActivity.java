/*
 * Lets the user crop the picture at sPhotoPath and passes the result to PreviewPhotoActivity.
 * initData decodes the picture into ivImage, fits it to the screen with zoom turned off, and lays
 * the crop frame over the image's on-screen rect once layout is done. Picking an entry in the
 * horizontal ratio list reshapes that frame. On save, applyCropImage turns the frame into bitmap
 * pixel bounds off the main thread, cuts that piece from a fresh decode of the file, and hands it
 * to the preview screen through its static fields before closing.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.imgedit.adapter.CropAdapter;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipsPhotoBinding;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.ViewBitmapUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class ClipsPhotoActivity extends BaseAc<ActivityClipsPhotoBinding> {
    /**
     * Input path, set by the caller before this screen starts; it is decoded once for display and
     * again when the crop is applied.
     */
    public static String sPhotoPath;

    /**
     * Ratio choices shared by every instance, filled once by the static block at the bottom; the
     * adapter lists them in that order.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    private CropAdapter mCropAdapter;
    public CropImageView mCropView;
    public int mode = 0;

    @Override
    public void initData() {
        mDataBinding.rvClip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mCropAdapter = new CropAdapter(dataList);
        mDataBinding.rvClip.setAdapter(mCropAdapter);

        mode = 3;
        mCropView = mDataBinding.cropImgView;
        mCropView.setVisibility(View.VISIBLE);
        mDataBinding.ivImage.setImageBitmap(ViewBitmapUtil.decodeBitmap(sPhotoPath));
        mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImage.setScaleEnabled(false);
        // The bitmap's on-screen rect is read in a posted runnable, after the view has been laid
        // out and the fit applied, so the crop frame starts from the rect of the shown image
        // rather than from an unlaid-out view.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                RectF cropRect = mDataBinding.ivImage.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(cropRect);
            }
        });

        mCropAdapter.listener = new CropAdapter.OnRatioSelectedListener() {
            @Override
            public void onRatioSelected(float ratio) {
                // The ratio is passed together with the image's current on-screen rect, not with
                // the frame the user may have dragged.
                mCropView.setRatioCropRect(mDataBinding.ivImage.getBitmapRect(), ratio);
            }
        };
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop frame is in view coordinates; it is mapped in place through a matrix
                // built from MatrixHelper's inverse() of the image view's 3x3 matrix, and the
                // mapped rect is then used as pixel bounds in the decoded file.
                RectF cropRect = mCropView.getCropRect();
                Matrix imageViewMatrix = mDataBinding.ivImage.getImageViewMatrix();
                float[] value = new float[9];
                imageViewMatrix.getValues(value);
                MatrixHelper inverse = new MatrixHelper(value).inverse();
                Matrix matrix = new Matrix();
                matrix.setValues(inverse.getValues());
                matrix.mapRect(cropRect);
                // The int casts truncate the mapped bounds, e.g. a rect of (10.7, 20.2, 110.9,
                // 220.5) gives x 10, y 20, width 100 and height 200.
                Bitmap bitmap1 = ViewBitmapUtil.decodeBitmap(sPhotoPath);
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, (int) (cropRect.left), (int) (cropRect.top),
                    (int) (cropRect.width()), (int) (cropRect.height()));
                emitter.onNext(bitmap2);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // Views are touched here, on the main thread, not in doBackground.
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                    // The frame is reset to the new image's on-screen rect.
                    mCropView.setCropRect(mDataBinding.ivImage.getBitmapRect());
                    PreviewPhotoActivity.sTitle = getString(R.string.clips_title);
                    PreviewPhotoActivity.sBitmap = bitmap;
                    // The preview reads sTitle and sBitmap when it starts, so both are set first;
                    // onBackPressed then closes this screen.
                    startActivity(PreviewPhotoActivity.class);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clips_photo;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any button is handled.
        if (FastClickUtil.isFastClick())
            return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Everything but ivBack, including tvSave, goes to the base class; the save action
            // itself runs in onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            applyCropImage();
        }
    }


    static {
        // The first item carries ratio -1 rather than a width-to-height value; the others are the
        // first number over the second, so 3:4 is 0.75 and 2:1 is 2.
        dataList.add(new RatioItem("原始", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 1f / 2, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1f / 3, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2f / 3, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3f / 4, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3f / 2, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4f / 3, R.drawable.crop_4v3));
    }
}
