// Stand-in for the photo-movie SDK class com.stark.pmu.PhotoMoviePresenter (not served by any registry).
// The renderer is not rebuilt: a saved movie is a plain file in the app's work folder that holds one
// JPEG frame per picture, drawn with the chosen filter, after a header naming transition, filter and music.
package com.stark.pmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.pmu.bean.FilterType;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

public class PhotoMoviePresenter {
    /**
     * Longest side a picture is decoded at.
     */
    private static final int MAX_SIDE = 1280;
    public PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.SCALE_TRANS;
    public GLMovieRenderer mMovieRenderer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PhotoMovieView mView;
    private List<Bitmap> mPhotos = new ArrayList<>();
    private Uri mMusicUri;

    public PhotoMoviePresenter(Context context, PhotoMovieView view) {
        mView = view;
    }

    public void attach(PhotoMovieView view) {
        mView = view;
        mMovieRenderer = new GLMovieRenderer(view.getGLTextureView());
    }

    public void setMusicUri(Uri uri) {
        mMusicUri = uri;
    }

    public void setMovieType(PhotoMovieFactory.PhotoMovieType type) {
        mMovieType = type;
    }

    /**
     * Decodes the pictures off the main thread; the view hears the progress, then the result.
     */
    public void setPhotoPaths(List<String> paths) {
        List<String> list = new ArrayList<>(paths);
        new Thread(() -> {
            List<Bitmap> photos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Bitmap bitmap = decode(list.get(i));
                if (bitmap != null) photos.add(bitmap);
                float fraction = (i + 1f) / list.size();
                mHandler.post(() -> {
                    if (mView != null) mView.onPreparingPhoto(fraction);
                });
            }
            mHandler.post(() -> {
                if (mView == null) return;
                mPhotos = photos;
                if (photos.isEmpty()) {
                    mView.onPreparedError();
                } else {
                    mView.getGLTextureView().setImageBitmap(photos.get(0));
                    mView.onPreparedPhoto(photos.size(), list.size() - photos.size());
                }
            });
        }).start();
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the movie off the main thread: onStart, onProgress per frame, then onFinish, all on
     * the main thread.
     */
    public void saveVideo(SaveCallback callback) {
        List<Bitmap> photos = mPhotos;
        FilterType filter = mMovieRenderer.getMovieFilter();
        String header = mMovieType + " " + filter + " " + mMusicUri;
        File file = new File(WorkPathUtil.generateFilePath(".mp4"));
        callback.onStart();
        new Thread(() -> {
            try {
                if (photos.isEmpty()) throw new IllegalStateException("no pictures");
                file.getParentFile().mkdirs();
                Bitmap frame = Bitmap.createBitmap(photos.get(0).getWidth(), photos.get(0).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(filter.colorFilter());
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
                    out.writeUTF(header);
                    out.writeInt(photos.size());
                    for (int i = 0; i < photos.size(); i++) {
                        // Each picture fits the frame, centred on black.
                        Bitmap photo = photos.get(i);
                        float scale = Math.min((float) frame.getWidth() / photo.getWidth(), (float) frame.getHeight() / photo.getHeight());
                        float left = (frame.getWidth() - photo.getWidth() * scale) / 2;
                        float top = (frame.getHeight() - photo.getHeight() * scale) / 2;
                        canvas.drawColor(Color.BLACK);
                        canvas.drawBitmap(photo, null, new RectF(left, top, frame.getWidth() - left, frame.getHeight() - top), paint);
                        jpeg.reset();
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                        out.writeInt(jpeg.size());
                        jpeg.writeTo(out);
                        int progress = (i + 1) * 100 / photos.size();
                        mHandler.post(() -> callback.onProgress(progress));
                    }
                }
                mHandler.post(() -> callback.onFinish(true, file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                mHandler.post(() -> callback.onFinish(false, null));
            }
        }).start();
    }

    public void release() {
        mView = null;
        mPhotos = new ArrayList<>();
    }

    public interface SaveCallback {
        void onStart();

        void onFinish(boolean isSuccess, String videoFilePath);

        void onProgress(int progress);
    }
}
