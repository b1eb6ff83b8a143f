// Stand-in for the maker's SDK class stark.common.basic.utils.FastClickUtil (not served by any registry).
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long WINDOW_MS = 500;
    private static long sLastClick = Long.MIN_VALUE / 2;

    /** True for a tap within {@link #WINDOW_MS} after the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClick < WINDOW_MS) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
