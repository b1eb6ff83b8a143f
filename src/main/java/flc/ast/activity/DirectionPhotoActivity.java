/*
 * Joins the pictures in sPicSplitList, in list order, into one long bitmap, either stacked top to
 * bottom or placed side by side. The result is shown in a zoomable view, and on save it is handed
 * to PreviewPhotoActivity. Decoding, rotating and joining run in the background: each picture is
 * rotated by the value getRotation gives for its path, then joined onto the running result, by
 * pintu for vertical and by horizontalPintu for horizontal. Both joiners cap the running image at
 * 1024 pixels on the shared side and scale the next picture to match. Running out of memory stops
 * the join and shows the last complete result, if there is one, with a warning.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDirectionPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import util.ViewBitmapUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class DirectionPhotoActivity extends BaseAc<ActivityDirectionPhotoBinding> {

    /**
     * Paths to join, set by the caller; the first one starts the result, so the list must hold at
     * least one path.
     */
    public static List<String> sPicSplitList;
    public static String sTitle;
    /**
     * Read once as the join direction when loading starts, then overwritten as a flag in the
     * background, so a caller must set it again before each launch.
     */
    public static boolean sVerticalType;
    private Bitmap mBitmap;

    @Override
    public void initData() {
        getLongFigureImage(sVerticalType);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTitle.setText(sTitle);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    private void getLongFigureImage(boolean vertical) {
        showDialog(getString(R.string.pic_loading));

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {

                Bitmap bitmap1 = null, bitmap2 = null;
                // from here on the flag marks that the joined image ran out of memory
                sVerticalType = false;
                try {
                    bitmap1 = BitmapFactory.decodeFile(sPicSplitList.get(0));
                    // A picture that cannot be decoded gives null, and nothing is joined.
                    if (bitmap1 == null) {
                        emitter.onNext(null);
                        return;
                    }
                    // Each picture is rotated about its own centre, e.g. a 4000x3000 picture turns
                    // around (2000, 1500).
                    bitmap1 =
                        ViewBitmapUtil.rotateBitmap(bitmap1, ViewBitmapUtil.getRotation(sPicSplitList.get(0)),
                            bitmap1.getWidth() / 2, bitmap1.getHeight() / 2, true);
                    // Pictures after the first are joined one at a time onto the result so far.
                    for (int i = 1; i < sPicSplitList.size(); i++) {
                        bitmap2 = BitmapFactory.decodeFile(sPicSplitList.get(i));
                        if (bitmap2 == null) {
                            emitter.onNext(null);
                            return;
                        }
                        bitmap2 =
                            ViewBitmapUtil.rotateBitmap(bitmap2, ViewBitmapUtil.getRotation(sPicSplitList.get(i)),
                                bitmap2.getWidth() / 2, bitmap2.getHeight() / 2, true);
                        if (vertical) {
                            bitmap1 = pintu(bitmap1, bitmap2);
                        } else {
                            bitmap1 = horizontalPintu(bitmap1, bitmap2);
                        }
                    }
                }catch (OutOfMemoryError e){
                    // bitmap1 is only reassigned after a join returns, so here it still holds the
                    // last complete result, or null if the first decode ran out of memory.
                    sVerticalType = true;
                }
                emitter.onNext(bitmap1);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // With the flag set, the warning appears and any partial image is still displayed;
                // the generic error toast only appears when the result is null for another reason.
                if (sVerticalType) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.scaleImgView.setImage(ImageSource.bitmap(bitmap));
                    // Kept so that tvSave can pass this same result to the preview.
                    mBitmap = bitmap;
                } else if (!sVerticalType) {
                    ToastUtils.showShort(R.string.error_music_hint);
                }
                dismissDialog();

            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_direction_photo;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            // mBitmap stays null until a joined bitmap has been delivered; until then nothing is saved.
            if (mBitmap == null) {
                ToastUtils.showShort(R.string.error_music_hint);
                return;
            }
            // The preview is started with this screen's title, and then this screen closes.
            PreviewPhotoActivity.sBitmap = mBitmap;
            PreviewPhotoActivity.sTitle = sTitle;
            startActivity(PreviewPhotoActivity.class);
            onBackPressed();
        }
    }
    
    /**
     * Places bm2 to the right of bm1 at one common height. If bm1 is taller than 1024, it is first
     * scaled to height 1024 keeping its proportions, e.g. 3000x2048 becomes 1500x1024; otherwise
     * its own height is kept. bm2 is scaled to that height when its height differs, e.g. 800x400
     * at height 1024 gets width 1024*800/400 = 2048, giving a 3548x1024 result. Integer division
     * truncates the derived widths.
     */
    private Bitmap horizontalPintu(Bitmap bm1, Bitmap bm2) {
        Bitmap bitmap1;
        int maxHeight = bm1.getHeight();
        if (maxHeight > 1024) {
            bitmap1 = ViewBitmapUtil.scaleBitmap(bm1, 1024 * bm1.getWidth() / bm1.getHeight(), 1024, true);
            maxHeight = 1024;
        } else {
            bitmap1 = bm1;
        }
        Bitmap result;
        if (bm2.getHeight() != maxHeight) {
            int tmpWidth = maxHeight * bm2.getWidth() / bm2.getHeight();
            result =
                Bitmap.createBitmap(bitmap1.getWidth() + tmpWidth, maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap bitmap2 = ViewBitmapUtil.scaleBitmap(bm2, tmpWidth, maxHeight, true);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        } else {
            int maxWidth = bitmap1.getWidth();
            result =
                Bitmap.createBitmap(maxWidth + bm2.getWidth(), maxHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bm2, bitmap1.getWidth(), 0, null);
        }
        return result;
    }

    /**
     * Vertical counterpart of horizontalPintu, with width as the shared side. A bmp1 wider than
     * 1024 is scaled to width 1024, e.g. 2048x1536 becomes 1024x768. bmp2 is scaled to that width
     * when its width differs, e.g. 512x1024 gets height 1024*1024/512 = 2048, so the result is
     * 1024x2816 with bmp2 drawn from y 768.
     */
    private Bitmap pintu(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bitmap1;
        int bitmap1Width = bmp1.getWidth();
        if (bitmap1Width > 1024) {
            bitmap1 = ViewBitmapUtil.scaleBitmap(bmp1, 1024, bmp1.getHeight() * 1024 / bmp1.getWidth(), true);
            bitmap1Width = 1024;
        } else {
            bitmap1 = bmp1;
        }

        Bitmap result;
        if (bmp2.getWidth() != bitmap1Width) {
            int height = bitmap1Width * bmp2.getHeight() / bmp2.getWidth();
            result = Bitmap.createBitmap(bitmap1Width, height + bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap bitmap2 = ViewBitmapUtil.scaleBitmap(bmp2, bitmap1Width, height, true);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        } else {
            // With equal widths, bmp2 is drawn unscaled directly below.
            int bitmap1Height = bitmap1.getHeight();
            result =
                Bitmap.createBitmap(bitmap1Width, bmp2.getHeight() + bitmap1Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bmp2, 0, bitmap1.getHeight(), null);
        }
        return result;
    }

}
