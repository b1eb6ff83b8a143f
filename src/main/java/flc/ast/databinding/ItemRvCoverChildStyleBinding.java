/*
 * Exposes the one ImageView of a cover thumbnail row as a final field; the Impl subclass finds it
 * and passes it to this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvCoverChildStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;

    public ItemRvCoverChildStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }
}
