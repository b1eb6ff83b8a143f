/*
 * Checks the photo clear screen against a test media store. An empty store shows the no-data text,
 * and a checked picture is deleted from both the store and the grid. A picture that the store
 * keeps stays listed while the failure is reported. The grid lists pictures newest first, and the
 * position arithmetic below relies on that order.
 */
package flc.ast;

import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import flc.ast.activity.PhotoClearActivity;
import flc.ast.adapter.PhotoAdapter;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoClearTest {

    @Test
    public void anEmptyStoreShowsTheNoDataText() {
        grantMedia();
        TestMediaStore.register();
        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvClear));
        PhotoClearActivity clear = next(home, PhotoClearActivity.class);
        // The list does not load within the launch, so the test waits for the no-data text rather
        // than checking at once.
        idleUntil(() -> clear.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, clear.findViewById(R.id.rvList).getVisibility());
    }

    @Test
    public void checkedPictureIsDeletedFromTheStoreAndTheGrid() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        File first = picture("p1.jpg", 20, 20);
        store.add(first, false);
        Uri second = store.add(picture("p2.jpg", 20, 20), false);
        File third = picture("p3.jpg", 20, 20);
        store.add(third, false);

        PhotoClearActivity clear = editing(3);
        RecyclerView list = clear.findViewById(R.id.rvList);
        // Deleting with nothing checked only gives a hint.
        tap(clear.findViewById(R.id.flBottom));
        assertEquals(clear.getString(R.string.clear_photo_hint), latestToast());

        // Newest first: position 1 is the second picture.
        tapItem(list, 1);
        tap(clear.findViewById(R.id.flBottom));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Only the checked picture's URI reaches the store's delete.
        assertEquals(Collections.singletonList(second), store.deleted);
        PhotoAdapter adapter = (PhotoAdapter) list.getAdapter();
        // The two pictures left keep their newest-first order: p3, then p1.
        assertEquals(third.getPath(), adapter.getItem(0).getPath());
        assertEquals(first.getPath(), adapter.getItem(1).getPath());
    }

    @Test
    public void anotherAppsPictureStaysAndTheFailureIsShown() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        Uri own = store.add(picture("own.jpg", 20, 20), false);
        File other = picture("other.jpg", 20, 20);
        // Listed in foreign, this picture is the one the test expects to stay.
        store.foreign.add(store.add(other, false));

        PhotoClearActivity clear = editing(2);
        RecyclerView list = clear.findViewById(R.id.rvList);
        // Position 0 is other.jpg and position 1 is own.jpg, newest first; both are checked.
        tapItem(list, 0);
        tapItem(list, 1);
        tap(clear.findViewById(R.id.flBottom));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // Taken right after confirming, this is the progress dialog. It must be gone once the
        // deletion ends, even though one delete failed.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(progress.isShowing());
        assertEquals(clear.getString(R.string.delete_failure_text), latestToast());
        assertEquals(Collections.singletonList(own), store.deleted);
        assertEquals(other.getPath(), ((PhotoAdapter) list.getAdapter()).getItem(0).getPath());
    }

    /** From the Home tab: photo clear, once it lists that many pictures, in edit mode. */
    private static PhotoClearActivity editing(int count) {
        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvClear));
        PhotoClearActivity clear = next(home, PhotoClearActivity.class);
        // Waiting for the full count makes edit mode start on a fully loaded list, so positions
        // match the pictures that were added.
        idleUntil(() -> ((RecyclerView) clear.findViewById(R.id.rvList)).getAdapter().getItemCount() == count);
        tap(clear.findViewById(R.id.ivEdit));
        // Edit mode is entered through the choose entry of the dialog that ivEdit opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvChoose));
        return clear;
    }
}
