/*
 * Abstract holder for one EditText, etPassword, and three TextViews, each assigned once by a
 * subclass constructor and read directly instead of through an id lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvForgetPwd;

    /**
     * Arguments are matched by position and three share the TextView type, so a swapped pair still
     * compiles but wires the wrong view.
     */
    public DialogInputPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPassword, TextView tvCancel, TextView tvConfirm, TextView tvForgetPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvForgetPwd = tvForgetPwd;
    }
}
