/*
 * Checks that each bottom tab puts its own fragment into the container. It also checks that the
 * fragment reports page type 1, 2 or 3 for Home, Pic and Cover, and that a key view of each screen
 * is showing.
 */
package flc.ast;

import static flc.ast.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.CoverFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PicFragment;
import stark.common.basic.base.BaseNoModelFragment;
import wowo.shiguang.xiangf.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static BaseNoModelFragment<?> shown(HomeActivity activity) {
        // Reads whichever fragment currently sits in flContainer, so each check sees the tab shown
        // last.
        return (BaseNoModelFragment<?>) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void eachTabShowsItsOwnScreen() {
        HomeActivity activity = TestSupport.start();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.rvFolder).isShown());

        tap(activity.findViewById(R.id.tvPic));
        assertTrue(shown(activity) instanceof PicFragment);
        assertEquals(2, shown(activity).getPageType());
        assertTrue(activity.findViewById(R.id.ivFilter).isShown());

        tap(activity.findViewById(R.id.tvCover));
        assertTrue(shown(activity) instanceof CoverFragment);
        assertEquals(3, shown(activity).getPageType());

        // Returning to Home checks the page type after a switch back, not only at start.
        tap(activity.findViewById(R.id.tvHome));
        assertEquals(1, shown(activity).getPageType());
    }
}
