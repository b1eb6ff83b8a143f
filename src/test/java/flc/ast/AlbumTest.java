/*
 * Robolectric walk through the own-album flow on the Home tab. It adds albums through the name
 * dialog, opens one, fills it from the picture picker, views a picture and deletes one in edit
 * mode. Each step is checked on the screen and in the album's folder under the base path, so what
 * the lists show is tied to the files that were actually copied or removed.
 */
package flc.ast;

import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import com.king.image.imageviewer.ImageViewerActivity;

import flc.ast.activity.OpenAlbumActivity;
import flc.ast.activity.SelectAlbumActivity;
import util.StorageUtil;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** Taps the "add" tile, types the name and confirms; gives the dialog. */
    private static Dialog addAlbum(RecyclerView folders, String name) {
        // Position 0 of the folder list is the add tile, and the albums follow it.
        tapItem(folders, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAlbumName)).setText(name);
        tap(dialog.findViewById(R.id.tvConfirm));
        return dialog;
    }

    private static String[] names(File dir) {
        // Sorted because File.list gives no fixed order; it is null, and the sort throws, when the
        // folder does not exist.
        String[] names = dir.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void albumIsAddedFilledFromThePickerAndOnePictureDeleted() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        store.add(picture("a.jpg", 20, 20), false);
        store.add(picture("b.jpg", 20, 20), false);
        HomeActivity home = launch(R.id.tvHome);
        RecyclerView folders = home.findViewById(R.id.rvFolder);
        // Before any album exists, the list holds only the add tile.
        assertEquals(1, folders.getAdapter().getItemCount());

        Dialog empty = addAlbum(folders, "");
        assertEquals(home.getString(R.string.input_album_name_hint), latestToast());
        assertTrue(empty.isShowing());
        assertFalse(addAlbum(folders, "Trip").isShowing());
        // A confirmed name becomes a folder under appOpenAlbum in the base path, and it adds a
        // second tile.
        File dir = new File(StorageUtil.getBasePath(), "appOpenAlbum/Trip");
        assertTrue(dir.isDirectory());
        assertEquals(2, folders.getAdapter().getItemCount());
        // A second Trip is refused: the dialog stays open and the count stays at 2, so album names
        // must be unique.
        assertTrue(addAlbum(folders, "Trip").isShowing());
        assertEquals(home.getString(R.string.exist_name_please_change_hint), latestToast());
        assertEquals(2, folders.getAdapter().getItemCount());
        View tile = folders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Trip", ((TextView) tile.findViewById(R.id.tvName)).getText().toString());
        assertEquals("0", ((TextView) tile.findViewById(R.id.tvCount)).getText().toString());

        tapItem(folders, 1);
        OpenAlbumActivity album = next(home, OpenAlbumActivity.class);
        assertEquals("Trip", ((TextView) album.findViewById(R.id.tvTitle)).getText().toString());
        tap(album.findViewById(R.id.ivAdd));
        // Picks positions 0 and 1, the two pictures added before launch.
        SelectAlbumActivity picker = pick(album, 0, 1);
        tap(picker.findViewById(R.id.tvConfirm));
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result code is
        // handed back to the album screen by hand.
        shadowOf(album).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
        RecyclerView grid = album.findViewById(R.id.rvList);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The picked files are copied into the album folder under their own names.
        assertArrayEquals(new String[]{"a.jpg", "b.jpg"}, names(dir));
        tapItem(grid, 0);
        ImageViewerActivity viewer = next(album, ImageViewerActivity.class);
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // The viewer's content nests one row whose single child is the ImageView; waiting for its
        // drawable covers the load, which does not finish within the tap.
        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(1, row.getChildCount());
        ImageView shown = (ImageView) row.getChildAt(0);
        idleUntil(() -> shown.getDrawable() != null);

        tap(album.findViewById(R.id.ivEdit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvChoose));
        assertEquals(View.VISIBLE, album.findViewById(R.id.flBottom).getVisibility());
        tap(album.findViewById(R.id.flBottom));
        assertEquals(album.getString(R.string.clear_photo_hint), latestToast());
        tapItem(grid, 0);
        tap(album.findViewById(R.id.flBottom));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // Deletion does not finish within the tap, so the test idles until the grid drops to one
        // item. The folder then holds only b.jpg, which shows that position 0 was a.jpg, and the
        // delete bar hides again.
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertArrayEquals(new String[]{"b.jpg"}, names(dir));
        assertEquals(View.GONE, album.findViewById(R.id.flBottom).getVisibility());
    }
}
