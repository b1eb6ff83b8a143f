/*
 * Checks the filter screen on a plain red 40x40 picture. The list holds 12 entries, and entry 1
 * turns the picture grey; that result saves one file to public Pictures. Choosing entry 0 after
 * entry 1 restores the original colour rather than stacking the filters. Each screen is reached
 * from the Pic tab through the picker.
 */
package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.publicDir;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.FilterPhotoActivity;
import flc.ast.activity.PreviewPhotoActivity;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class FilterPhotoTest {

    private static FilterPhotoActivity open() {
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivFilter));
        return confirm(pick(home, 0), FilterPhotoActivity.class);
    }

    private static void choose(FilterPhotoActivity filter, int position) {
        tapItem(filter.findViewById(R.id.rvFilter), position);
        // The wait ends once no dialog is showing, which also covers a filter that opened none.
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void greyFilterIsSavedAndTheFirstEntryGivesBackTheOriginal() throws Exception {
        grantMedia();
        TestMediaStore.register().add(picture("red.png", 40, 40, Color.RED, Color.RED), false);

        FilterPhotoActivity filter = open();
        RecyclerView filters = filter.findViewById(R.id.rvFilter);
        assertEquals(12, filters.getAdapter().getItemCount());
        choose(filter, 1);
        tap(filter.findViewById(R.id.tvSave));
        // The preview bitmap is read straight after the save tap with no wait, so it must be set
        // within the tap.
        int grey = PreviewPhotoActivity.sBitmap.getPixel(20, 20);
        assertNotEquals(Color.RED, grey);
        // Grey means the red, green and blue channels are equal.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        PreviewPhotoActivity preview = next(filter, PreviewPhotoActivity.class);
        // Counted from the folder listing, which is null before the folder exists; count turns
        // that into 0.
        int before = count(publicDir(Environment.DIRECTORY_PICTURES).list());
        tap(preview.findViewById(R.id.tvSave));
        idleUntil(preview::isFinishing);
        assertEquals(before + 1, count(publicDir(Environment.DIRECTORY_PICTURES).list()));

        FilterPhotoActivity again = open();
        choose(again, 1);
        // Choosing 0 after 1 must give red back, so each filter starts from the picked picture.
        choose(again, 0);
        tap(again.findViewById(R.id.tvSave));
        assertEquals(Color.RED, PreviewPhotoActivity.sBitmap.getPixel(20, 20));
    }

    private static int count(String[] names) {
        return names == null ? 0 : names.length;
    }
}
