/*
 * Builds Robolectric scenes for the UI tests: it writes two-colour pictures into the app cache,
 * grants media permissions, drives the main looper, taps views and lists, reads the latest toast
 * and follows the screens an activity starts. A test usually begins with start or launch, which
 * sets FastClickUtil's static sLastClick far into the past, and every tap first lets two seconds
 * of looper time pass. next takes the latest started intent off the starting activity's shadow and
 * builds that activity through resume. pick and confirm chain next with list taps to walk through
 * SelectAlbumActivity.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.SelectAlbumActivity;
import stark.common.basic.utils.FastClickUtil;
import wowo.shiguang.xiangf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the job tests share: pictures of their own making, the clock, the screens they open. */
public final class TestSupport {
    /**
     * Holds the per-type media permissions and the older storage ones, so a permission check
     * against either set passes once grantMedia has run.
     */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"};

    private TestSupport() {
    }

    /** A JPEG of the given size: left half in colour left, right half in colour right. */
    public static File picture(String name, int width, int height, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(left);
        // The split is at width / 2f: for width 100 the left rect covers x 0 to 50 and the right
        // rect 50 to 100.
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(right);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        // Pictures go to a camera folder under the application's cache dir; the result of mkdirs
        // is ignored, so a folder that already exists is fine.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the name: a .png suffix gives PNG, every other name JPEG at
            // quality 95, whatever the javadoc above says.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    public static File picture(String name, int width, int height) throws IOException {
        return picture(name, width, height, Color.RED, Color.BLUE);
    }

    /**
     * Grants on the shadow application, so permission checks made by the app under test report
     * these as granted.
     */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_PERMISSIONS);
    }

    /** Runs the main looper until the condition holds: work handed to other threads comes back there. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time: work on other threads runs in real
        // time, so the loop idles the main looper, checks, and sleeps 10 ms until the condition
        // holds or 15 seconds pass.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so a condition met on the last idle
            // still returns normally.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view as a person would: after the fast-click window of the previous tap. */
    public static void tap(View view) {
        // idleFor moves the main looper's clock on by two seconds and runs whatever falls due, so
        // each tap comes at least two seconds after the one before.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        view.performClick();
        // Runs what the click posted to the main looper before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at position of a list, as a person would. */
    public static void tapItem(RecyclerView list, int position) {
        // Lays out first, because findViewHolderForAdapterPosition gives null for a position with
        // no laid-out holder, and reading itemView on it would throw.
        layOut(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lays a list out tall enough that every item has its view. */
    public static void layOut(RecyclerView list) {
        // Exact 1080 by 4000 pixel specs, so the list's size does not depend on any parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Builds the screen that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow removes the intent it returns, so asking twice for the same started screen
        // fails the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        // setup runs create, start, post-create, resume and visible, so the screen's views are
        // ready when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the latest toast: utilcode shows its own view with the text. */
    public static String latestToast() {
        // Idles first so a toast posted by the last tap is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return toast == null ? null : findText(toast.getView());
    }

    /**
     * Depth-first in child order: the first TextView reached gives the text, even when that text
     * is empty.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * The launcher as a new run of the app starts it: the host's clock starts anew with each test,
     * so the last accepted tap of an earlier test is forgotten.
     */
    public static HomeActivity start() {
        // Long.MIN_VALUE / 2 rather than Long.MIN_VALUE keeps a current time minus this value
        // inside long range; the null target reads the static field.
        try {
            Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The launcher, on the tab with the given id (R.id.tvHome, tvPic, tvCover). */
    public static HomeActivity launch(int tab) {
        // The tab is tapped through tap, so it also waits out the two seconds.
        HomeActivity home = start();
        tap(home.findViewById(tab));
        return home;
    }

    /** Opens the picker that from started, waits for the media store's items and taps the positions. */
    public static SelectAlbumActivity pick(Activity from, int... positions) {
        // The picker must be the latest screen that from started, else next throws.
        SelectAlbumActivity picker = next(from, SelectAlbumActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvList);
        // The list is filled off the main thread, so this waits up to 15 seconds for at least one
        // item.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Positions are tapped in the order given, and each tapItem lays the list out again before
        // its tap.
        for (int position : positions) {
            tapItem(list, position);
        }
        return picker;
    }

    /** Confirms the picker's choice and builds the screen it opens. */
    public static <T extends Activity> T confirm(SelectAlbumActivity picker, Class<T> type) {
        tap(picker.findViewById(R.id.tvConfirm));
        return next(picker, type);
    }

    public static File publicDir(String type) {
        return Environment.getExternalStoragePublicDirectory(type);
    }
}
