/*
 * Drives the photo-movie flow from start to finish. Three pictures go into the test media store,
 * the user picks them from the launcher, and the album screen loads them behind a progress dialog.
 * choose() switches a tab, taps one entry and reads back which rows show their selected mark, so
 * each choice is checked on screen before saving. Saving writes a movie file whose header records
 * the filter, transition and music chosen. The preview screen then copies that file to the public
 * movies directory, and deletes its own file only when it is destroyed.
 */
package flc.ast;

import static flc.ast.TestSupport.confirm;
import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.layOut;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.picture;
import static flc.ast.TestSupport.publicDir;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import flc.ast.activity.MusicAlbumActivity;
import flc.ast.activity.MusicPreviewActivity;
import wowo.shiguang.xiangf.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoMovieTest {

    /**
     * True only once a dialog has been shown and then closed. With no dialog yet it stays false,
     * so idleUntil keeps waiting instead of passing before loading starts.
     */
    private static boolean dialogGone() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && !dialog.isShowing();
    }

    /** Opens the panel of the tab, taps the entry and tells which entries of the list are marked. */
    private static String choose(MusicAlbumActivity album, int tab, int listId, int position) {
        tap(album.findViewById(tab));
        RecyclerView list = album.findViewById(listId);
        tapItem(list, position);
        idleUntil(PhotoMovieTest::dialogGone);
        layOut(list);
        // Rows with no bound holder give null and are skipped, so only laid-out rows count. The
        // result is their positions run together, e.g. "2" when only row 2 is marked and an empty
        // string when none is.
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE) {
                marked.append(i);
            }
        }
        return marked.toString();
    }

    @Test
    public void filterMusicAndTransitionGoIntoTheMovieAndThePreviewSavesIt() throws Exception {
        grantMedia();
        TestMediaStore store = TestMediaStore.register();
        store.add(picture("a.jpg", 120, 80, Color.RED, Color.BLUE), false);
        store.add(picture("b.jpg", 80, 120, Color.GREEN, Color.YELLOW), false);
        store.add(picture("c.jpg", 100, 100, Color.WHITE, Color.BLACK), false);

        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvMovie));
        MusicAlbumActivity album = confirm(pick(home, 0, 1, 2), MusicAlbumActivity.class);
        idleUntil(PhotoMovieTest::dialogGone);
        // The progress dialog's last message must have reached 100%, so all three pictures
        // finished loading before the tabs are used.
        assertEquals(album.getString(R.string.loadding_pic) + "100%",
            shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // Each list ends with exactly one marked entry, the one tapped: position 2 of filters, 3
        // of music and 4 of transitions.
        assertEquals("2", choose(album, R.id.tvFilter, R.id.rvFilter, 2));
        assertEquals("3", choose(album, R.id.tvMusic, R.id.rvMusic, 3));
        assertEquals("4", choose(album, R.id.tvTransfer, R.id.rvTransfer, 4));

        tap(album.findViewById(R.id.tvSave));
        idleUntil(album::isFinishing);
        File movie = new File(MusicPreviewActivity.sVideoPath);
        // The movie names what the screen handed to the renderer, then holds a frame per picture.
        try (DataInputStream in = new DataInputStream(new FileInputStream(movie))) {
            // The music part is the raw resource at music position 3, written as an
            // android.resource URI of this package. The int after it must be 3, one frame per
            // picked picture.
            assertEquals("HORIZONTAL_TRANS SNOW android.resource://" + album.getPackageName() + "/" + R.raw.music3, in.readUTF());
            assertEquals(3, in.readInt());
        }

        // Registers the file with the media player shadow as 3000 ms long with no preparation
        // delay, so the preview can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(movie.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MusicPreviewActivity> controller = Robolectric.buildActivity(MusicPreviewActivity.class, intent).setup();
        MusicPreviewActivity preview = controller.get();
        // Read before saving so the public copy can be compared byte for byte.
        byte[] bytes = Files.readAllBytes(movie.toPath());
        tap(preview.findViewById(R.id.tvSave));
        assertTrue(preview.isFinishing());
        assertTrue(movie.exists());
        File[] saved = publicDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one file in the movies directory, with the same bytes as the movie.
        assertEquals(1, saved.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));

        // Tearing the preview down removes the file at sVideoPath, while the saved copy in the
        // movies directory stays.
        controller.pause().stop().destroy();
        assertFalse(movie.exists());
        assertTrue(saved[0].exists());
    }
}
