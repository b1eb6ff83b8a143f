/*
 * Abstract holder for three EditTexts and three TextViews, one of them switchProblem. A subclass
 * constructor stores each once in a final field that callers read directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSetPwdStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView switchProblem;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * switchProblem is typed TextView, so only TextView methods are reachable through it. The six
     * arguments are positional, and pairs of equal type can be swapped unnoticed.
     */
    public DialogSetPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, EditText etConfirmPassword, EditText etPassword, TextView switchProblem, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.switchProblem = switchProblem;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
