// Stand-in for the maker's SDK class stark.common.basic.event.EventStatProxy (ad slots; not served by any registry).
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/** The ad slots: this stand-in shows nothing in them. */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
