/*
 * Checks the two join buttons on the Pic tab. Two pictures of different sizes are joined side by
 * side and top to bottom, and the test checks the size and colours of the bitmap that the preview
 * screen gets. Each join picks the two pictures, waits for the joined image to show, and then
 * saves.
 */
package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.DirectionPhotoActivity;
import flc.ast.activity.PreviewPhotoActivity;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class DirectionPhotoTest {

    /** Joins the two newest pictures with the given button, saves and gives the bitmap the preview gets. */
    private static Bitmap join(int button, int title) {
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(button));
        // Positions 0 and 1 are the two pictures added in the test.
        DirectionPhotoActivity join = confirm(pick(home, 0, 1), DirectionPhotoActivity.class);
        assertEquals(join.getString(title), ((TextView) join.findViewById(R.id.tvTitle)).getText().toString());
        SubsamplingScaleImageView shown = join.findViewById(R.id.scaleImgView);
        idleUntil(shown::hasImage);
        tap(join.findViewById(R.id.tvSave));
        next(join, PreviewPhotoActivity.class);
        return PreviewPhotoActivity.sBitmap;
    }

    @Test
    public void picturesAreJoinedSideBySideAndTopToBottom() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        store.add(picture("small.png", 150, 100, Color.GREEN, Color.YELLOW), false);
        store.add(picture("big.png", 300, 200, Color.RED, Color.BLUE), false);

        // The newest (300x200) comes first; the other is scaled to its height, then to its width.
        Bitmap wide = join(R.id.ivMergeHorizontal, R.string.horizon_title);
        // Side by side, the 300x200 picture sits at x 0 to 300. The 150x100 picture, doubled to
        // 300x200, fills x 300 to 600, so x 400 and x 500 land in its two halves.
        assertEquals(600, wide.getWidth());
        assertEquals(200, wide.getHeight());
        assertEquals(Color.RED, wide.getPixel(100, 100));
        assertEquals(Color.GREEN, wide.getPixel(400, 100));
        assertEquals(Color.YELLOW, wide.getPixel(500, 100));

        Bitmap tall = join(R.id.ivMergeVertical, R.string.vertical_title);
        // Top to bottom, the width is matched instead: the 150x100 picture, doubled, fills y 200
        // to 400 under the 300x200 one.
        assertEquals(300, tall.getWidth());
        assertEquals(400, tall.getHeight());
        assertEquals(Color.BLUE, tall.getPixel(200, 100));
        assertEquals(Color.GREEN, tall.getPixel(100, 300));
        assertEquals(Color.YELLOW, tall.getPixel(200, 300));
    }
}
