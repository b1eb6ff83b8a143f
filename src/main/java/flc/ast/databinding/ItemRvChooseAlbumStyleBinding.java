/*
 * Abstract holder for two ImageViews, ivImage and ivSelect, and a TextView, tvDuration. A subclass
 * constructor sets each once in a final field so callers can update them without an id lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAlbumStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvDuration;

    public ItemRvChooseAlbumStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivSelect, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.tvDuration = tvDuration;
    }
}
