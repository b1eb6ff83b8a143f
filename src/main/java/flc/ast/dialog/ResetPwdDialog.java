/*
 * Bottom-anchored dialog that replaces the saved password after the user answers the security
 * question saved by SetPwdDialog. Confirm runs its checks in a fixed order and stops at the first
 * failure with a toast: the answer is present, it matches the "answer" preference, a new password
 * is present, the confirmation is identical, and it has at least six characters. On success it
 * writes the "password" key, closes, and asks the home fragment to show the password-input dialog
 * again.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogResetPwdStyleBinding;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;

import wowo.shiguang.xiangf.R;

public class ResetPwdDialog extends BaseSmartDialog<DialogResetPwdStyleBinding> implements View.OnClickListener {
    /**
     * Optional; when set it must be a HomeFragment.HomeResetPwdListener, since confirm casts it.
     */
    private ResetPwdListener listener;

    public ResetPwdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reset_pwd_style;
    }

    @Override
    public void initView(View view) {
        // The stored security question is shown as the answer field's hint
        mDataBinding.etAnswer.setHint(SPUtil.getString(getContext(), "problem", ""));
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    public void setListener(ResetPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Emptiness is tested on the raw text, while the comparison below uses the trimmed
                // text.
                if (TextUtils.isEmpty(mDataBinding.etAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.forget_password_answer_tips);
                    return;
                }
                String spAnswer = SPUtil.getString(getContext(), "answer", "");
                if (!spAnswer.equals(mDataBinding.etAnswer.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.forget_password_answer_error);
                    // A wrong answer clears the field, so the stored question shows again as its
                    // hint.
                    mDataBinding.etAnswer.setText("");
                    return;
                }
                if (TextUtils.isEmpty(mDataBinding.etNewPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.input_password_title);
                    return;
                }
                // Compared untrimmed, so both fields must match exactly, spaces included.
                if (!mDataBinding.etConfirmPassword.getText().toString().equals(mDataBinding.etNewPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.password_error_tips);
                    return;
                }
                // After the equality check both trimmed lengths are equal, so this demands six or
                // more characters once spaces are trimmed; for example "abc12" is rejected and
                // "abc123" is accepted.
                if (!(mDataBinding.etNewPassword.getText().toString().trim().length() >= 6 || mDataBinding.etConfirmPassword.getText().toString().trim().length() >= 6)) {
                    ToastUtils.showShort(R.string.pwd_length_max_6);
                    return;
                }
                // Saved trimmed, matching how InputPwdDialog trims its input before comparing.
                SPUtil.putString(getContext(), "password", mDataBinding.etNewPassword.getText().toString().trim());
                ToastUtils.showShort(R.string.set_new_pwd_success);
                dismiss();
                if (listener != null) {
                    ((HomeFragment.HomeResetPwdListener) listener).fragment.showInputDialog();
                }
                break;
        }
    }

    public interface ResetPwdListener {
    }
}
