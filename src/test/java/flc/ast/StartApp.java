/*
 * Renders the launcher screen once at a fixed 1080 x 1920 size and saves it as a PNG.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its host, Robolectric: builds the launcher activity and writes a picture of
 * its screen to target/start-screen.png. Run by `mvn test -Dtest=StartApp`; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080 x 1920, so the picture has that size whatever size
        // the host window has.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // Written to the directory in the build.dir property, or to target when that property is
        // unset; the directory must already exist.
        File file = new File(System.getProperty("build.dir", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher screen written to " + file.getAbsolutePath());
    }
}
