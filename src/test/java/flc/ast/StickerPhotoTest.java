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
    public void stickersAreSavedOverThePictureWithoutTheirFrames() throws Exception {
        grantMedia();
        TestMediaStore.register().add(picture("red.png", 300, 300, Color.RED, Color.RED), false);
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivSticker));
        StickerPhotoActivity sticker = confirm(pick(home, 0), StickerPhotoActivity.class);
        ImageView photo = sticker.findViewById(R.id.secondImage);
        idleUntil(() -> photo.getDrawable() != null);

        RecyclerView stickers = sticker.findViewById(R.id.recycleView);
        assertEquals(9, stickers.getAdapter().getItemCount());
        tapItem(stickers, 0);
        tapItem(stickers, 0);
        PreviewPhotoActivity.sBitmap = null;
        tap(sticker.findViewById(R.id.tvSave));
        idleUntil(() -> PreviewPhotoActivity.sBitmap != null);
        next(sticker, PreviewPhotoActivity.class);

        Bitmap saved = PreviewPhotoActivity.sBitmap;
        int w = saved.getWidth();
        int h = saved.getHeight();
        int stickerColor = BitmapFactory.decodeResource(sticker.getResources(), R.drawable.sticker1).getPixel(24, 24);
        assertEquals(stickerColor, saved.getPixel(w / 2, h / 2));
        // The picture fills the width, so it shows left and right of the sticker.
        assertEquals(Color.RED, saved.getPixel(5, h / 2));
        assertEquals(Color.RED, saved.getPixel(w - 5, h / 2));
        int frame = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = saved.getPixel(x, y);
                if (Color.blue(c) > 200 && Color.red(c) < 150) {
                    frame++;
                }
            }
        }
        assertEquals(0, frame);
    }
}
