// Stand-in for the video codec engine holder.CompressorHolder (not served by any registry). The codec is
// not rebuilt: a "compressed" or "converted" video is a copy of its input in the app's work folder.
package holder;

import android.os.Handler;
import android.os.Looper;

import compress.CompressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import stark.common.basic.media.video.VideoFormat;

import stark.common.basic.utils.WorkPathUtil;

public class CompressorHolder {
    public static final CompressorHolder instance = new CompressorHolder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Size and bit rate are what a codec would encode with; the stand-in keeps the source stream.
     */
    public void compress(String path, int width, int height, int bitRate, CompressCallback callback) {
        copy(path, ".mp4", callback);
    }

    public void convertFormat(String path, VideoFormat format, CompressCallback callback) {
        copy(path, format.getExtension(), callback);
    }

    /**
     * Copies path off the main thread to a new file with the given extension, reporting progress
     * in percent, then success or the error on the main thread.
     */
    private void copy(String path, String extension, CompressCallback callback) {
        File dest = new File(WorkPathUtil.generateFilePath(extension));
        new Thread(() -> {
            File src = new File(String.valueOf(path));
            try {
                if (!src.isFile()) throw new FileNotFoundException("no such video: " + path);
                dest.getParentFile().mkdirs();
                long total = Math.max(1, src.length()), done = 0;
                int percent = -1;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int p = (int) (done * 100 / total);
                        if (p != percent) {
                            percent = p;
                            mHandler.post(() -> callback.onProgress(p));
                        }
                    }
                }
                mHandler.post(() -> callback.onSuccess(dest.getAbsolutePath()));
            } catch (Exception e) {
                dest.delete();
                mHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
