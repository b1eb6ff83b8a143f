/*
 * Abstract holder for three EditTexts (etAnswer, etNewPassword, etConfirmPassword) and two
 * TextViews. A subclass constructor sets each once so callers read them directly without an id
 * lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogResetPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Three EditText parameters sit side by side, so swapping etConfirmPassword and etNewPassword
     * would still compile but bind the wrong fields.
     */
    public DialogResetPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, EditText etConfirmPassword, EditText etNewPassword, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
