package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.publicDir;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.PhotoCompressActivity;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoCompressTest {

    /** A JPEG of random pixels, so that the quality of a compression shows in its size. */
    private static File noise(String name, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static File[] files(String suffix) {
        File[] files = publicDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    private static String text(PhotoCompressActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sizesQualityFormatPagingAndSave() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        store.add(noise("wide.jpg", 1000, 500), false);
        store.add(noise("tall.jpg", 400, 600), false);

        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvCompress));
        PhotoCompressActivity compress = confirm(pick(home, 0, 1), PhotoCompressActivity.class);
        File first = new File(PhotoCompressActivity.sPhotoList.get(0));
        File second = new File(PhotoCompressActivity.sPhotoList.get(1));

        // Quality 60 at first: the sizes shown are those of the picture and of its compressed copy.
        assertEquals("1/2", text(compress, R.id.tvPage));
        File[] at60 = files(".jpg");
        assertEquals(1, at60.length);
        assertEquals(compress.getReadableFileSize(first.length()), text(compress, R.id.tvOldSize));
        assertEquals(compress.getReadableFileSize(at60[0].length()), text(compress, R.id.tvNewSize));

        tapItem(compress.findViewById(R.id.rvQuality), 3);
        File at100 = null;
        for (File file : files(".jpg")) {
            if (!file.equals(at60[0])) at100 = file;
        }
        assertTrue(at100.length() > at60[0].length());
        assertEquals(compress.getReadableFileSize(at100.length()), text(compress, R.id.tvNewSize));

        // Left from the first picture wraps to the last one, whose sizes are shown then.
        tap(compress.findViewById(R.id.ivLeft));
        assertEquals("2/2", text(compress, R.id.tvPage));
        assertEquals(compress.getReadableFileSize(second.length()), text(compress, R.id.tvOldSize));
        assertEquals(compress.getReadableFileSize(at100.length()), text(compress, R.id.tvNewSize));

        tapItem(compress.findViewById(R.id.rvStyle), 1);
        tap(compress.findViewById(R.id.tvCompress));
        assertEquals(View.VISIBLE, compress.findViewById(R.id.tvSave).getVisibility());
        assertEquals(0, files(".png").length);
        tap(compress.findViewById(R.id.tvSave));
        idleUntil(compress::isFinishing);
        assertEquals(compress.getString(R.string.save_success_text), latestToast());

        // Both pictures are in the public folder as PNGs, fitted into 720 x 960.
        Set<String> sizes = new HashSet<>();
        for (File file : files(".png")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            assertEquals("image/png", options.outMimeType);
            sizes.add(options.outWidth + "x" + options.outHeight);
        }
        assertEquals(Set.of("720x360", "400x600"), sizes);
    }
}
