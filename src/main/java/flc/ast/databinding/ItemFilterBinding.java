/*
 * Abstract holder for two ImageViews, ivImage and ivSelected, and one TextView, tvName. A subclass
 * constructor assigns them once so callers read them directly instead of looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final TextView tvName;

    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivSelected, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }
}
