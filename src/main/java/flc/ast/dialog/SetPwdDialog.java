/*
 * Bottom-anchored dialog that creates the password and security question later read by
 * InputPwdDialog and ResetPwdDialog. The user picks one of three question strings by cycling the
 * answer field's hint, types an answer, and enters the password twice. Confirm validates in order,
 * saves the "password", "problem" and "answer" preference keys, and closes. When a listener is
 * set, it then requests manage-external-storage permission with SetPwdPermissionCallback, casting
 * the listener to HomeFragment.HomeSetPwdListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogSetPwdStyleBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.SetPwdPermissionCallback;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import wowo.shiguang.xiangf.R;

public class SetPwdDialog extends BaseSmartDialog<DialogSetPwdStyleBinding> implements View.OnClickListener {
    /**
     * Optional; when null, the permission request after saving is skipped.
     */
    private SetPwdListener listener;

    public SetPwdDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Candidate security questions, filled in initView; the current choice is whichever entry the
     * answer field's hint holds.
     */
    private List<String> mProblem;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_pwd_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);

        mProblem = new ArrayList<>();
        mProblem.add(getContext().getString(R.string.home_hint));
        mProblem.add(getContext().getString(R.string.travel_hint));
        mProblem.add(getContext().getString(R.string.nick_name_hint));

        // Starts on the first question so the hint always matches an entry in the list.
        mDataBinding.etAnswer.setHint(mProblem.get(0));
        // Cycles the security question shown as the answer field's hint
        mDataBinding.switchProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the current hint's index and moves one step forward, wrapping: with three
                // entries, index 0 goes to 1, 1 goes to 2, and 2 goes back to 0. If the hint
                // matches no entry, it is left as is.
                for (int i = 0; i < mProblem.size(); i++) {
                    if (mDataBinding.etAnswer.getHint().equals(mProblem.get(i))) {
                        if (i == mProblem.size() - 1) {
                            mDataBinding.etAnswer.setHint(mProblem.get(0));
                        } else {
                            mDataBinding.etAnswer.setHint(mProblem.get(i + 1));
                        }
                        return;
                    }
                }
            }
        });
    }

    public void setListener(SetPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.input_password_title);
                    return;
                }
                // Exact, untrimmed comparison of the two password fields.
                if (!mDataBinding.etConfirmPassword.getText().toString().equals(mDataBinding.etPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.password_error_tips);
                    return;
                }
                // The answer must be non-empty; it is stored trimmed below.
                if (TextUtils.isEmpty(mDataBinding.etAnswer.getText())) {
                    ToastUtils.showShort(R.string.et_answer_tips1);
                    return;
                }
                // Since both fields are equal by now, this requires at least six characters after
                // trimming; for example "pass12" passes and "pass1" fails.
                if (!(mDataBinding.etPassword.getText().toString().trim().length() >= 6 || mDataBinding.etConfirmPassword.getText().toString().trim().length() >= 6)) {
                    ToastUtils.showShort(R.string.pwd_length_max_6);
                    return;
                }
                ToastUtils.showShort(R.string.set_password_success);
                SPUtil.putString(getContext(), "password", mDataBinding.etPassword.getText().toString().trim());
                // The question is taken from the current hint, so ResetPwdDialog later shows
                // exactly the question that was on screen at confirm.
                SPUtil.putString(getContext(), "problem", mDataBinding.etAnswer.getHint().toString().trim());
                SPUtil.putString(getContext(), "answer", mDataBinding.etAnswer.getText().toString().trim());
                dismiss();
                if (listener != null) {
                    HomeFragment.HomeSetPwdListener setPwdListener = (HomeFragment.HomeSetPwdListener) listener;
                    // Preferences are written before this request, so the password is saved
                    // whatever the permission outcome.
                    StkPermissionHelper.reqManageExternalStoragePermission()
                            .reqPermissionDesc(setPwdListener.fragment.getContext().getString(R.string.req_hint12))
                            .callback(new SetPwdPermissionCallback(setPwdListener)).request();
                }
                break;
        }
    }

    public interface SetPwdListener {
    }
}
