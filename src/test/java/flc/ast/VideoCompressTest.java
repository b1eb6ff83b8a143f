/*
 * Robolectric tests of the video compression flow: a tap on the Home tab's compress entry opens
 * the album picker, the chosen video opens VideoCompressActivity, and saving writes into the
 * public Movies folder. Each test registers a TestMediaStore holding a .mov and one mp4 before
 * launching, so the picker lists two items. Only files marked playable get ShadowMediaPlayer media
 * info; an mp4 without it makes the compress screen close with a load-failure toast. choose finds
 * an item by its path rather than trusting the list order.
 */
package flc.ast;

import static flc.ast.TestSupport.grantMedia;
import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.launch;
import static flc.ast.TestSupport.latestToast;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.publicDir;
import static flc.ast.TestSupport.tap;
import static flc.ast.TestSupport.tapItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import flc.ast.activity.SelectAlbumActivity;
import flc.ast.activity.VideoCompressActivity;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {

    /** A small file that stands for a video; the player's host knows its media info when playable. */
    private static File video(String name, boolean playable) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Each file holds text derived from its name, so the copy checks below can compare its
        // bytes against the source.
        Files.write(file.toPath(), ("frames of " + name).getBytes());
        if (playable) {
            // MediaInfo(65000, 0) means a 65000 ms duration and no preparation delay; 65000 ms
            // shows as 01:05 in the picker.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        }
        return file;
    }

    /** Opens the video picker from the Home tab, with a .mov and the given mp4 in the media store. */
    private static SelectAlbumActivity picker(File mp4) throws Exception {
        grantMedia();
        // Registered before the launch, so the picker's query finds both entries.
        TestMediaStore store = TestMediaStore.register();
        store.add(video("clip.mov", true), true);
        store.add(mp4, true);
        HomeActivity home = launch(R.id.tvHome);
        tap(home.findViewById(R.id.tvVideoCompress));
        // No positions: pick only opens the picker and waits for its list to fill.
        return pick(home);
    }

    /** Taps the picker's item of that file and confirms. */
    private static void choose(SelectAlbumActivity picker, File file) {
        RecyclerView list = picker.findViewById(R.id.rvList);
        // Every item whose path matches is tapped; when none matches, only the confirm tap
        // happens.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            SelectMediaEntity item = ((BaseQuickAdapter<SelectMediaEntity, ?>) list.getAdapter()).getItem(i);
            if (item.getPath().equals(file.getPath())) {
                tapItem(list, i);
            }
        }
        tap(picker.findViewById(R.id.tvConfirm));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compressesAnMp4AndSavesItAsMkv() throws Exception {
        File mp4 = video("clip.mp4", true);
        SelectAlbumActivity picker = picker(mp4);
        RecyclerView list = picker.findViewById(R.id.rvList);
        // Both videos are playable in this test, so whichever sits at position 0 shows 01:05.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("01:05", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration)).getText().toString());

        choose(picker, mp4);
        VideoCompressActivity compress = next(picker, VideoCompressActivity.class);
        assertEquals("clip.mp4", text(compress, R.id.tvVideoName));
        // The compressed name appears only after background work ends, so the test waits for it.
        idleUntil(() -> !text(compress, R.id.tvCompressName).isEmpty());
        // The working copy lies under the external files dir in work, and the test expects it to
        // equal the source byte for byte.
        File compressed = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "work/" + text(compress, R.id.tvCompressName));
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), Files.readAllBytes(compressed.toPath()));

        // Position 3 of the format list is the choice this test expects to give an .mkv file.
        tapItem(compress.findViewById(R.id.rvFormat), 3);
        tap(compress.findViewById(R.id.tvCompress));
        tap(compress.findViewById(R.id.tvSave));
        // Saving finishes the screen, so the toast and the Movies folder are checked only after
        // that.
        idleUntil(compress::isFinishing);
        assertEquals(compress.getString(R.string.save_success_text), latestToast());
        File[] saved = publicDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one new file: the .mkv extension of the chosen format, but the mp4's bytes.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mkv"));
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void anotherFormatIsRefusedAndAnUnplayableVideoClosesTheScreen() throws Exception {
        // Not playable: no media info is added for broken.mp4.
        File mp4 = video("broken.mp4", false);
        SelectAlbumActivity picker = picker(mp4);

        // A File with the same cache-dir path as the .mov made in picker matches its item's path.
        choose(picker, new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mov"));
        // The .mov is refused on confirm: a toast, the picker stays open and no screen is started.
        assertEquals(picker.getString(R.string.no_support_video_forma_compress_tips), latestToast());
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());

        choose(picker, mp4);
        VideoCompressActivity compress = next(picker, VideoCompressActivity.class);
        // broken.mp4 cannot be prepared, so the compress screen finishes itself and shows the
        // load-failure toast.
        idleUntil(compress::isFinishing);
        assertEquals(compress.getString(R.string.load_failure_text), latestToast());
    }
}
