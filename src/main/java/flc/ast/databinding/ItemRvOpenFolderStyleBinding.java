/*
 * Exposes the six views of an open-folder grid tile as final fields, filled once by the Impl
 * subclass: the cover, the select mark, the add and content areas, the count and the name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvOpenFolderStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters follow alphabetical field order, not the slot order the subclass reads, so each
     * argument there is chosen by its slot index.
     */
    public ItemRvOpenFolderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView ivSelect, LinearLayout llAdd, LinearLayout llContent, TextView tvCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.llAdd = llAdd;
        this.llContent = llContent;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }
}
