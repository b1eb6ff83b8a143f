/*
 * Gives a cover-style row's icon, name and nested StkRecycleView as final fields. The Impl
 * subclass passes them as ivIcon, rvCover, tvName, an order that differs from their array slots,
 * so each argument is picked by slot.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemRvCoverStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final StkRecycleView rvCover;
    @NonNull
    public final TextView tvName;

    public ItemRvCoverStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, StkRecycleView rvCover, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rvCover = rvCover;
        this.tvName = tvName;
    }
}
