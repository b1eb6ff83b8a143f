/*
 * Checks what the puzzle screen draws by rendering its puzzle view into a bitmap and sampling
 * pixels at the centres of the expected pieces. Each picture is one flat colour, so a sample tells
 * which picture fills that place. open() goes from the launcher through the picker to the puzzle
 * screen and waits for its loading dialog to close. shot() draws the view as it is currently laid
 * out.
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
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.PreviewPhotoActivity;
import flc.ast.activity.SplitPhotoActivity;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplitPhotoTest {
    /**
     * Piece i is filled with COLORS[i], so every sample can be matched to a picture.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Test
    public void aPuzzleStartsWithTheLayoutThatItsListMarks() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        // Added from piece3 down to piece0; the checks below expect picker position i to show
        // COLORS[i].
        for (int i = 3; i >= 0; i--) {
            store.add(picture("piece" + i + ".png", 100, 100, COLORS[i], COLORS[i]), false);
        }
        SplitPhotoActivity split = open(0, 1, 2, 3);
        View puzzle = split.findViewById(R.id.puzzleView);

        // Four pictures start in a straight row of four pieces.
        Bitmap row = shot(puzzle);
        for (int i = 0; i < 4; i++) {
            // Sampled at the centre of the i-th quarter of the width: for a width of 800, x is
            // 100, 300, 500 and 700.
            assertEquals(COLORS[i], row.getPixel(row.getWidth() * (2 * i + 1) / 8, row.getHeight() / 2));
        }

        // The list holds the straight layouts only; the third is the 2 x 2 grid, the first, marked, the row.
        RecyclerView layouts = split.findViewById(R.id.rvMerge);
        tapItem(layouts, 2);
        // Layout 2 draws differently, and going back to layout 0 gives the very same pixels, so
        // changing layouts keeps each piece in its place.
        assertFalse(row.sameAs(shot(puzzle)));
        tapItem(layouts, 0);
        assertTrue(row.sameAs(shot(puzzle)));
        tapItem(layouts, 2);
        // Cleared so the value read after saving can only come from this save.
        PreviewPhotoActivity.sBitmap = null;
        tap(split.findViewById(R.id.tvSave));
        next(split, PreviewPhotoActivity.class);
        Bitmap saved = PreviewPhotoActivity.sBitmap;
        // The saved bitmap has the puzzle view's own size.
        assertEquals(puzzle.getWidth(), saved.getWidth());
        assertEquals(puzzle.getHeight(), saved.getHeight());
        for (int i = 0; i < 4; i++) {
            // Cell centres in row order: i = 0 at a quarter across and a quarter down, 1 at three
            // quarters across, then 2 and 3 on the lower row.
            assertEquals(COLORS[i], saved.getPixel(saved.getWidth() * (1 + 2 * (i % 2)) / 4,
                saved.getHeight() * (1 + 2 * (i / 2)) / 4));
        }

        // Two pictures still start slanted: the divider leans right at the top and left at the bottom.
        Bitmap slant = shot(open(0, 1).findViewById(R.id.puzzleView));
        // At 54% of the width, a vertical divider through the middle would give both samples the
        // same picture. Finding piece 0 near the top and piece 1 near the bottom shows the divider
        // crosses that column at a slant.
        int x = slant.getWidth() * 54 / 100;
        assertEquals(COLORS[0], slant.getPixel(x, slant.getHeight() / 20));
        assertEquals(COLORS[1], slant.getPixel(x, slant.getHeight() * 19 / 20));
    }

    @Test
    public void aPictureThatCannotBeDecodedLeavesAnEmptyPiece() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        // Plain text bytes, which the image decoder cannot read.
        Files.write(broken.toPath(), "not a picture".getBytes());
        store.add(broken, false);
        store.add(picture("piece.png", 100, 100, Color.RED, Color.RED), false);

        Bitmap shown = shot(open(0, 1).findViewById(R.id.puzzleView));
        // The decodable picture fills the left side, and the broken one leaves a light gray piece
        // on the right.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 2));
        assertEquals(Color.LTGRAY, shown.getPixel(shown.getWidth() * 9 / 10, shown.getHeight() / 2));
    }

    /** From the launcher: the puzzle of the pictures at the picker's positions, once they have loaded. */
    private static SplitPhotoActivity open(int... positions) {
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivMergeRandom));
        SplitPhotoActivity split = confirm(pick(home, positions), SplitPhotoActivity.class);
        // Expects a dialog to have been shown; if getLatestDialog returned null this line would
        // throw.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return split;
    }

    /** What the view shows now. */
    private static Bitmap shot(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
