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

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.PreviewPhotoActivity;
import flc.ast.activity.SplitPhotoActivity;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class SplitPhotoTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Test
    public void fourPicturesMakeAPuzzleWhoseLayoutCanBeChanged() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        for (int i = 3; i >= 0; i--) {
            store.add(picture("piece" + i + ".png", 100, 100, COLORS[i], COLORS[i]), false);
        }
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivMergeRandom));
        SplitPhotoActivity split = confirm(pick(home, 0, 1, 2, 3), SplitPhotoActivity.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        View puzzle = split.findViewById(R.id.puzzleView);

        // Four pictures start in a straight row of four pieces.
        Bitmap row = shot(puzzle);
        for (int i = 0; i < 4; i++) {
            assertEquals(COLORS[i], row.getPixel(row.getWidth() * (2 * i + 1) / 8, row.getHeight() / 2));
        }

        // The list holds slant and straight layouts; the eighth is the straight 2 x 2 grid.
        tapItem(split.findViewById(R.id.rvMerge), 7);
        PreviewPhotoActivity.sBitmap = null;
        tap(split.findViewById(R.id.tvSave));
        next(split, PreviewPhotoActivity.class);
        Bitmap saved = PreviewPhotoActivity.sBitmap;
        assertEquals(puzzle.getWidth(), saved.getWidth());
        assertEquals(puzzle.getHeight(), saved.getHeight());
        for (int i = 0; i < 4; i++) {
            assertEquals(COLORS[i], saved.getPixel(saved.getWidth() * (1 + 2 * (i % 2)) / 4,
                saved.getHeight() * (1 + 2 * (i / 2)) / 4));
        }
    }

    /** What the view shows now. */
    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
