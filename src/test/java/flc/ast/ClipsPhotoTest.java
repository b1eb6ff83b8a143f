/*
 * Checks the crop screen's ratio choices on a 400x300 picture split into red, green and blue
 * thirds. The square ratio cuts a 300x300 piece from the middle, and choosing the first ratio
 * afterwards gives back the whole picture. Each run goes through the Pic tab, the picker and the
 * save, and then reads the bitmap that the preview screen is handed.
 */
package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.ClipsPhotoActivity;
import flc.ast.activity.PreviewPhotoActivity;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ClipsPhotoTest {

    /** Chooses the ratio buttons at the given positions, saves and gives the bitmap the preview gets. */
    private static Bitmap crop(int... ratios) {
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivClips));
        ClipsPhotoActivity clips = confirm(pick(home, 0), ClipsPhotoActivity.class);
        // crop(1, 0) taps the square ratio first and the original ratio second, which shows that
        // the last choice wins.
        for (int ratio : ratios) {
            tapItem(clips.findViewById(R.id.rvClip), ratio);
        }
        // Cleared first so that the wait below sees this save's bitmap, not one left over from an
        // earlier crop in the same test.
        PreviewPhotoActivity.sBitmap = null;
        tap(clips.findViewById(R.id.tvSave));
        idleUntil(() -> PreviewPhotoActivity.sBitmap != null);
        next(clips, PreviewPhotoActivity.class);
        return PreviewPhotoActivity.sBitmap;
    }

    @Test
    public void squareIsCutFromTheMiddleAndTheOriginalRatioKeepsAll() throws Exception {
        grantMedia();
        TestMediaStore.register().add(thirds(400, 300), false);

        Bitmap square = crop(1);
        // The delta of 1 allows one pixel of rounding in the cut.
        assertEquals(300, square.getWidth(), 1);
        assertEquals(300, square.getHeight(), 1);
        // 50 px of each side are cut off: red ends near x = 83, green near x = 217.
        assertEquals(Color.RED, square.getPixel(80, 150));
        assertEquals(Color.GREEN, square.getPixel(87, 150));
        assertEquals(Color.GREEN, square.getPixel(213, 150));
        assertEquals(Color.BLUE, square.getPixel(220, 150));

        Bitmap whole = crop(1, 0);
        assertEquals(400, whole.getWidth(), 1);
        assertEquals(300, whole.getHeight(), 1);
        // Pixels one in from each edge show that both outer thirds survived.
        assertEquals(Color.RED, whole.getPixel(1, 150));
        assertEquals(Color.BLUE, whole.getPixel(whole.getWidth() - 2, 150));
    }

    /** A PNG whose left, middle and right thirds are red, green and blue. */
    private static File thirds(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            // Float division puts the edges at 133.3 and 266.7 for a width of 400; the square
            // checks measure from these boundaries.
            canvas.drawRect(width * i / 3f, 0, width * (i + 1) / 3f, height, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thirds.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back exactly; the quality argument does not
            // apply to it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
