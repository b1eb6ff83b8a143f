/*
 * Holds final references to a dialog's name field and its cancel and confirm texts. They are
 * assigned once in the constructor by a subclass that found them in the inflated tree, and the
 * @NonNull marks state that each one is present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddFolderStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAlbumName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public DialogAddFolderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAlbumName, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAlbumName = etAlbumName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
