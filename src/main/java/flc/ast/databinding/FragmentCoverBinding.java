/*
 * Abstract holder for a single StkRecycleView, rvList, stored once by the subclass constructor so
 * callers can set up the list without looking it up by id.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentCoverBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView rvList;

    public FragmentCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRecycleView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }
}
