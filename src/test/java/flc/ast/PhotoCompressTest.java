/*
 * Checks the compression screen with two random-noise JPEGs. It covers the page counter and its
 * wrap-around, the original and compressed sizes shown for each quality, and that previews stay in
 * the private cache. Saving as WEBP must put one media-store-registered file per picture into
 * public Pictures. The 1000x500 picture comes out at 720x360, and a second save at quality 60
 * gives a smaller file for each picture. The screen's own getReadableFileSize formats the expected
 * texts, so the checks compare exact strings.
 */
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

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoCompressTest {

    /** A JPEG of random pixels, so that the quality of a compression shows in its size. */
    private static File noise(String name, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        // Seeding with the width makes each picture's pixels the same on every run.
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            // Opaque random colours leave JPEG and WEBP little to merge, so file size follows the
            // quality setting closely.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The compressed previews, in the app's own cache. */
    private static File[] previews() {
        // The noise pictures share the cache folder, but only the previews carry the Tmp_ prefix.
        return RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("Tmp_"));
    }

    /** What public Pictures holds. */
    private static List<File> published() {
        File[] files = publicDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Returns a fresh mutable list so that save can remove the earlier files from it; a
        // missing folder counts as empty.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** From the launcher: picks both pictures (the saved copies, stored without a date, come after them) and opens the screen. */
    private static PhotoCompressActivity open() {
        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvCompress));
        return confirm(pick(home, 0, 1), PhotoCompressActivity.class);
    }

    /** Compresses and saves; gives the files that the save added to public Pictures, by their size. */
    private static Map<String, File> save(PhotoCompressActivity compress) throws Exception {
        List<File> before = published();
        // Compressing first brings up the save button, which the next line checks before tapping
        // it.
        tap(compress.findViewById(R.id.tvCompress));
        assertEquals(View.VISIBLE, compress.findViewById(R.id.tvSave).getVisibility());
        tap(compress.findViewById(R.id.tvSave));
        idleUntil(compress::isFinishing);
        assertEquals(compress.getString(R.string.save_success_text), latestToast());
        List<File> added = published();
        // Removing the files seen before leaves only what this save wrote.
        added.removeAll(before);
        Map<String, File> bySize = new HashMap<>();
        for (File file : added) {
            // Each is registered with the media store and is a WEBP by its header.
            try (Cursor cursor = compress.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}, null)) {
                assertEquals(1, cursor.getCount());
            }
            // A WEBP file starts with RIFF, then a four-byte length, then WEBP, so bytes 0 to 3
            // and 8 to 11 are checked.
            byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 12);
            assertEquals("RIFF", new String(head, 0, 4, StandardCharsets.US_ASCII));
            assertEquals("WEBP", new String(head, 8, 4, StandardCharsets.US_ASCII));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds only: the dimensions are read without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            bySize.put(options.outWidth + "x" + options.outHeight, file);
        }
        // Equal counts mean no two saved files share dimensions, so each picture gave exactly one
        // file.
        assertEquals(added.size(), bySize.size());
        return bySize;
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

        PhotoCompressActivity compress = open();
        // Expected sizes follow sPhotoList, the order the pages show, rather than the store's
        // order.
        File first = new File(PhotoCompressActivity.sPhotoList.get(0));
        File second = new File(PhotoCompressActivity.sPhotoList.get(1));

        // Quality 60 at first: the sizes shown are those of the picture and of its compressed copy.
        assertEquals("1/2", text(compress, R.id.tvPage));
        File[] at60 = previews();
        // Only the page shown has been compressed so far.
        assertEquals(1, at60.length);
        assertEquals(compress.getReadableFileSize(first.length()), text(compress, R.id.tvOldSize));
        assertEquals(compress.getReadableFileSize(at60[0].length()), text(compress, R.id.tvNewSize));

        // Quality entry 3 makes a second preview; the file not seen at 60 is taken as the new one.
        tapItem(compress.findViewById(R.id.rvQuality), 3);
        File at100 = null;
        for (File file : previews()) {
            if (!file.equals(at60[0])) at100 = file;
        }
        // On noise, higher quality must give the larger file.
        assertTrue(at100.length() > at60[0].length());
        assertEquals(compress.getReadableFileSize(at100.length()), text(compress, R.id.tvNewSize));

        // Left from the first picture wraps to the last one, whose sizes are shown then.
        tap(compress.findViewById(R.id.ivLeft));
        assertEquals("2/2", text(compress, R.id.tvPage));
        assertEquals(compress.getReadableFileSize(second.length()), text(compress, R.id.tvOldSize));
        assertEquals(compress.getReadableFileSize(at100.length()), text(compress, R.id.tvNewSize));

        // The previews stay private: public Pictures gets only what a save writes, one file a picture.
        tapItem(compress.findViewById(R.id.rvStyle), 2);
        assertEquals(0, published().size());
        Map<String, File> best = save(compress);
        // The 1000x500 picture is scaled by 0.72 and keeps its 2:1 ratio as 720x360; the 400x600
        // picture is saved at its own size.
        assertEquals(Set.of("720x360", "400x600"), best.keySet());

        // Saved again at quality 60, each picture is a smaller WEBP.
        compress = open();
        tapItem(compress.findViewById(R.id.rvStyle), 2);
        Map<String, File> lower = save(compress);
        assertEquals(best.keySet(), lower.keySet());
        for (String size : best.keySet()) {
            assertTrue(lower.get(size).length() < best.get(size).length());
        }
    }
}
