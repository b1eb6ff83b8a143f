// Stand-in for the maker's SDK class stark.common.basic.view.container.StkRecycleView (not served by any registry).
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A plain RecyclerView. */
public class StkRecycleView extends RecyclerView {
    public StkRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
