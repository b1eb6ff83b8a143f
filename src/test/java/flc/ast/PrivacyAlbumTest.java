/*
 * Walks the privacy album's password gate through its dialogs. It sets a password, passing its
 * length, match and answer checks, and takes the all-files-access detour. Then it adds pictures,
 * enters the password, and resets it through the security answer. The local confirm fills
 * EditTexts by id and taps the dialog's confirm, leaving unnamed fields with their earlier text,
 * which later steps rely on. allFilesAccess switches the MANAGE_EXTERNAL_STORAGE app op for this
 * app so the test can first refuse access and then grant it.
 */
package flc.ast;

import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.activity.SelectAlbumActivity;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAlbumTest {

    /** Fills the dialog's fields (by id, in pairs) and taps its confirm. */
    private static void confirm(Dialog dialog, Object... fields) {
        // Arguments alternate an Integer view id and a String text, so an odd count fails at
        // fields[i + 1]. Fields not named keep what they held; the second call below still uses
        // the answer "Town" typed in the first.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        tap(dialog.findViewById(R.id.tvConfirm));
    }

    /** Sets the app's all-files access (Robolectric allows it unless told otherwise). */
    private static void allFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Keyed by the app's own uid and package name.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void passwordGuardsTheAlbumAndPickedPicturesAppearInIt() throws Exception {
        grantMedia();
        // Refused from the start, so finishing the set-password dialog must lead to the settings
        // page first.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        TestMediaStore store = TestMediaStore.register();
        store.add(picture("a.jpg", 20, 20), false);
        store.add(picture("b.jpg", 20, 20), false);
        HomeActivity home = launch(R.id.tvHome);

        tap(home.findViewById(R.id.tvPrivacy));
        Dialog set = ShadowDialog.getLatestDialog();
        // Five digits are rejected with the length message even though both entries agree and an
        // answer is given.
        confirm(set, R.id.etPassword, "12345", R.id.etConfirmPassword, "12345", R.id.etAnswer, "Town");
        assertEquals(home.getString(R.string.pwd_length_max_6), latestToast());
        // Spaces around a password or an answer don't count, however it is typed later.
        confirm(set, R.id.etPassword, "123456 ", R.id.etConfirmPassword, "123457 ");
        assertEquals(home.getString(R.string.password_error_tips), latestToast());
        // The password entries now agree; the empty answer is what gets refused.
        confirm(set, R.id.etConfirmPassword, "123456 ", R.id.etAnswer, "");
        assertEquals(home.getString(R.string.et_answer_tips1), latestToast());
        // None of the refused attempts started a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        // "Town " is accepted and the dialog closes.
        confirm(set, R.id.etAnswer, "Town ");
        assertFalse(set.isShowing());
        // Without all-files access the settings page is asked for; back from it with access, the album opens.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            shadowOf(home).getNextStartedActivity().getAction());
        // Only the settings page was started; the album waits for access.
        assertNull(shadowOf(home).getNextStartedActivity());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming the launcher stands for coming back from settings. With the op now
        // allowed, the resume opens the album.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        PrivacyAlbumActivity album = next(home, PrivacyAlbumActivity.class);

        tap(album.findViewById(R.id.ivAdd));
        SelectAlbumActivity picker = pick(album, 0, 1);
        tap(picker.findViewById(R.id.tvConfirm));
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the album by hand, using the picker's intent and result
        // code, with no data.
        shadowOf(album).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
        RecyclerView list = album.findViewById(R.id.rvList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both picked files exist under appPrivacyAlbum in external storage, keeping their names,
        // and the list shows two entries.
        File dir = new File(Environment.getExternalStorageDirectory(), "appPrivacyAlbum");
        assertTrue(new File(dir, "a.jpg").isFile());
        assertTrue(new File(dir, "b.jpg").isFile());

        tap(home.findViewById(R.id.tvPrivacy));
        Dialog input = ShadowDialog.getLatestDialog();
        // A wrong password shows the error toast and opens nothing.
        confirm(input, R.id.etPassword, "654321");
        assertEquals(home.getString(R.string.pwd_error), latestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // The stored password matches after trimming. The reopened album still lists two pictures,
        // so they outlast the first album instance.
        confirm(input, R.id.etPassword, "123456 ");
        assertEquals(2, ((RecyclerView) next(home, PrivacyAlbumActivity.class).findViewById(R.id.rvList))
            .getAdapter().getItemCount());

        tap(home.findViewById(R.id.tvPrivacy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvForgetPwd));
        Dialog reset = ShadowDialog.getLatestDialog();
        // The reset dialog's answer field carries the home hint. It accepts the answer with a
        // trailing space and a new password typed twice.
        assertEquals(home.getString(R.string.home_hint), ((EditText) reset.findViewById(R.id.etAnswer)).getHint().toString());
        confirm(reset, R.id.etAnswer, "Town ", R.id.etNewPassword, "654321 ", R.id.etConfirmPassword, "654321 ");
        assertEquals(home.getString(R.string.set_new_pwd_success), latestToast());
        // After the success toast, the latest dialog asks for the password, and the new one typed
        // without spaces opens the album.
        confirm(ShadowDialog.getLatestDialog(), R.id.etPassword, "654321");
        next(home, PrivacyAlbumActivity.class);
    }
}
