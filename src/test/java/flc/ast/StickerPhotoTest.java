/*
 * Places two stickers on a picture, moves one by touch, saves, and checks the bitmap handed to the
 * preview pixel by pixel. The picture is square and two-coloured, so its corner colours show the
 * saved bitmap covers the whole picture. Colours sampled from the sticker drawables show where the
 * stickers landed. A final scan of every pixel counts bluish ones and requires there to be none.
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

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.PreviewPhotoActivity;
import flc.ast.activity.StickerPhotoActivity;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class StickerPhotoTest {

    @Test
    public void stickersAreSavedOverThePictureWithoutTheirFramesOrBands() throws Exception {
        grantMedia();
        TestMediaStore.register().add(picture("halves.png", 600, 600, Color.RED, Color.GREEN), false);
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivSticker));
        StickerPhotoActivity sticker = confirm(pick(home, 0), StickerPhotoActivity.class);
        ImageView photo = sticker.findViewById(R.id.secondImage);
        // The photo loads asynchronously and must be shown before stickers are added.
        idleUntil(() -> photo.getDrawable() != null);

        RecyclerView stickers = sticker.findViewById(R.id.recycleView);
        // Nine stickers in all; rows 0 and 2 are compared below with sticker1 and sticker3.
        assertEquals(9, stickers.getAdapter().getItemCount());
        tapItem(stickers, 0);
        // Sticker 1 is dragged from the centre a quarter of the picture up and to the left.
        View stickerView = sticker.findViewById(R.id.stickerView);
        float x = stickerView.getWidth() / 2f;
        float y = stickerView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share down time t. The move and the up go to half the centre's
        // coordinates, e.g. from (300, 300) to (150, 150) in a 600-pixel square view.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x / 2, y / 2, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x / 2, y / 2, 0));
        tapItem(stickers, 2);
        PreviewPhotoActivity.sBitmap = null;
        tap(sticker.findViewById(R.id.tvSave));
        // Saving finishes later, so the test waits for sBitmap before checking that the preview
        // started.
        idleUntil(() -> PreviewPhotoActivity.sBitmap != null);
        next(sticker, PreviewPhotoActivity.class);

        // The saved picture is the square picture itself: its colours reach every corner.
        Bitmap saved = PreviewPhotoActivity.sBitmap;
        int w = saved.getWidth();
        int h = saved.getHeight();
        assertEquals(w, h);
        // Samples sit one or two pixels in from the edges, so a border or an inset picture would
        // fail them.
        assertEquals(Color.RED, saved.getPixel(1, h - 2));
        assertEquals(Color.GREEN, saved.getPixel(w - 2, 1));
        assertEquals(Color.GREEN, saved.getPixel(w - 2, h - 2));
        // Reference colours are taken from each drawable at pixel (24, 24).
        int sticker1 = BitmapFactory.decodeResource(sticker.getResources(), R.drawable.sticker1).getPixel(24, 24);
        int sticker3 = BitmapFactory.decodeResource(sticker.getResources(), R.drawable.sticker3).getPixel(24, 24);
        assertEquals(sticker3, saved.getPixel(w / 2, h / 2));
        assertEquals(sticker1, saved.getPixel(w / 8, h / 8));
        int frame = 0;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = saved.getPixel(i, j);
                // A pixel counts when blue is above 200 and red below 150. Pure red and pure green
                // both fail the blue limit, so the picture itself adds nothing to the count.
                if (Color.blue(c) > 200 && Color.red(c) < 150) {
                    frame++;
                }
            }
        }
        assertEquals(0, frame);
    }
}
