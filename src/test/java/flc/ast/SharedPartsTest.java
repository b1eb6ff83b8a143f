/*
 * Exercises the shared picture picker and the permission gate in front of the launcher's tools.
 * The first test starts with an empty media store and fills it with ten pictures. It then uses the
 * filter tool for single choice and photo compress for multiple choice, reading results from the
 * adapter's items and from the static fields the started screens read. The second test answers the
 * runtime permission request by hand through answer(), first denying it and then granting it.
 * assertStarted and answer both consume the next started intent, so each must follow right after
 * the tap that starts something.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import flc.ast.activity.FilterPhotoActivity;
import flc.ast.activity.PhotoClearActivity;
import flc.ast.activity.PhotoCompressActivity;
import flc.ast.activity.SelectAlbumActivity;
import flc.ast.adapter.PhotoAlbumAdapter;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    private static void assertStarted(Activity from, Class<?> type) {
        // If nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pickerKeepsOneChoiceOrTwoToNine() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        // With no picture on the device, the picker of pictures does not speak of videos.
        HomeActivity home = launch(R.id.tvPic);
        tap(home.findViewById(R.id.ivFilter));
        TextView noData = next(home, SelectAlbumActivity.class).findViewById(R.id.tvNoData);
        // Loading follows the first tap, so the test waits until the empty-state text appears.
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertFalse(noData.getText().toString().contains("视频"));
        // Added after the empty check, so the next picker opening finds p0 to p9.
        for (int i = 0; i < 10; i++) {
            store.add(picture("p" + i + ".jpg", 10, 10), false);
        }

        // Single select (filter): nothing picked gives a hint, a second tap moves the choice.
        tap(home.findViewById(R.id.ivFilter));
        // pick is given no positions here, so the empty confirm must bring up the hint.
        SelectAlbumActivity single = pick(home);
        tap(single.findViewById(R.id.tvConfirm));
        assertEquals(single.getString(R.string.please_choose_hint), latestToast());
        RecyclerView list = single.findViewById(R.id.rvList);
        tapItem(list, 0);
        // Tapping row 1 moves the single choice off row 0.
        tapItem(list, 1);
        PhotoAlbumAdapter items = (PhotoAlbumAdapter) list.getAdapter();
        assertFalse(items.getItem(0).isChecked());
        assertTrue(items.getItem(1).isChecked());
        tap(single.findViewById(R.id.tvConfirm));
        assertStarted(single, FilterPhotoActivity.class);
        // The chosen item's path is passed through FilterPhotoActivity.sPicPath.
        assertEquals(items.getItem(1).getPath(), FilterPhotoActivity.sPicPath);
        // A second tap inside the fast-click window is dropped: the screen opens once.
        single.findViewById(R.id.tvConfirm).performClick();
        assertNull(shadowOf(single).getNextStartedActivity());

        // Multi select (photo compress): at least two, at most nine; a second tap drops a pick.
        tap(home.findViewById(R.id.tvHome));
        tap(home.findViewById(R.id.tvCompress));
        SelectAlbumActivity multi = pick(home, 0);
        tap(multi.findViewById(R.id.tvConfirm));
        // One pick is below the minimum, so the hint shows and nothing starts.
        assertEquals(multi.getString(R.string.please_choose_least_2_hint), latestToast());
        assertNull(shadowOf(multi).getNextStartedActivity());
        list = multi.findViewById(R.id.rvList);
        // Rows 1 to 9 on top of row 0 make ten taps. Rows 0 to 8 reach the limit of nine, so the
        // tap on row 9 is refused with the max-nine hint and the row stays unchecked.
        for (int i = 1; i < 10; i++) {
            tapItem(list, i);
        }
        assertEquals(multi.getString(R.string.max_nine_photo_hint), latestToast());
        items = (PhotoAlbumAdapter) list.getAdapter();
        assertFalse(items.getItem(9).isChecked());
        // Unchecking row 0 frees a place, so row 9 can now be picked, leaving rows 1 to 9.
        tapItem(list, 0);
        tapItem(list, 9);
        tap(multi.findViewById(R.id.tvConfirm));
        assertStarted(multi, PhotoCompressActivity.class);
        // sPhotoList holds exactly the nine paths: row 0's is gone and row 9's is present.
        assertEquals(9, PhotoCompressActivity.sPhotoList.size());
        assertFalse(PhotoCompressActivity.sPhotoList.contains(items.getItem(0).getPath()));
        assertTrue(PhotoCompressActivity.sPhotoList.contains(items.getItem(9).getPath()));
    }

    @Test
    public void deniedPermissionStartsNothing() {
        // grantMedia is not called here, so tapping clear has to ask for permission.
        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvClear));
        // A denial leaves the launcher where it is.
        answer(home, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The tool asks again on the next tap, and a grant opens the clear screen.
        tap(home.findViewById(R.id.tvClear));
        answer(home, PackageManager.PERMISSION_GRANTED);
        assertStarted(home, PhotoClearActivity.class);
    }

    /** Gives the user's answer to the permissions that the activity asked for last, as the platform hands it back. */
    private static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request shows up as a started activity carrying ACTION_REQUEST_PERMISSIONS. Taking
        // it here also keeps it away from the caller's next getNextStartedActivity.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        // One result per requested permission, all the same; e.g. two permissions denied gives
        // {DENIED, DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Delivered as an activity result with the names and results extras, the form in which the
        // platform answers a permission request.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }
}
