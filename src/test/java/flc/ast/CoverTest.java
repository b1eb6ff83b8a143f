/*
 * Checks the cover flow from start to finish. It chooses the second template in the first row of
 * the Cover tab and picks a plain green photo. Saving then gives one new PNG in public Pictures,
 * with the photo visible at the top and the template's own pixels near the bottom. The static
 * sCoverIndex and sCoverTitle fields carry the choice from the tab into the cover screen.
 */
package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.publicDir;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.CoverPhotoActivity;
import stark.common.basic.view.PhotoModelView;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {

    @Test
    public void secondTemplateIsSavedOverThePickedPhoto() throws Exception {
        grantMedia();
        TestMediaStore.register().add(picture("green.png", 200, 200, Color.GREEN, Color.GREEN), false);
        HomeActivity home = launch(R.id.tvCover);
        RecyclerView rows = home.findViewById(R.id.rvList);
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // given a size by hand before row 0 is looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        tapItem(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvCover), 1);

        CoverPhotoActivity cover = confirm(pick(home, 0), CoverPhotoActivity.class);
        // The title is the row's entry in cover_title (row 0 here), while the index is the tapped
        // tile.
        String title = home.getResources().getStringArray(R.array.cover_title)[0];
        assertEquals(1, CoverPhotoActivity.sCoverIndex);
        assertEquals(title, CoverPhotoActivity.sCoverTitle);
        assertEquals(title, ((TextView) cover.findViewById(R.id.tvTitle)).getText().toString());
        ImageView photo = ((PhotoModelView) cover.findViewById(R.id.photoModelView)).getTfImgView();
        // The photo does not load within the tap; saving before it arrives would leave no green to
        // find.
        idleUntil(() -> photo.getDrawable() != null);

        File dir = publicDir(Environment.DIRECTORY_PICTURES);
        // Listing the folder before the save lets the new file be found by name; names gives an
        // empty list when the folder does not exist yet.
        List<String> before = names(dir);
        tap(cover.findViewById(R.id.tvSave));
        idleUntil(cover::isFinishing);
        assertEquals(cover.getString(R.string.save_success), latestToast());
        File[] saved = dir.listFiles((d, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));

        // The template (index 1: jy222) covers the lower part; the photo shows above it.
        int template = BitmapFactory.decodeResource(cover.getResources(), R.drawable.jy222).getPixel(100, 199);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.GREEN, png.getPixel(png.getWidth() / 2, png.getHeight() / 4));
        // The expected colour is read from the template drawable itself, so this check holds
        // whatever that image contains.
        assertEquals(template, png.getPixel(png.getWidth() / 2, png.getHeight() * 9 / 10));
    }

    private static List<String> names(File dir) {
        String[] names = dir.list();
        return names == null ? Arrays.asList() : Arrays.asList(names);
    }
}
