// Stand-in for the maker's SDK class stark.common.basic.view.container.StkRelativeLayout (not served by any registry).
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A plain RelativeLayout. */
public class StkRelativeLayout extends RelativeLayout {
    public StkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
