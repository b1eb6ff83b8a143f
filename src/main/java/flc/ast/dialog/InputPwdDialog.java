/*
 * Bottom-anchored dialog that checks a typed password against the one saved under the "password"
 * preference key. A correct entry closes the dialog and requests manage-external-storage
 * permission, handing the listener to InputPwdPermissionCallback. The forget-password link hands
 * off to the home fragment's forget-password dialog. The listener, when set, must be a
 * HomeFragment.HomeInputPwdListener because both paths cast it to reach its fragment.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogInputPwdStyleBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.InputPwdPermissionCallback;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import wowo.shiguang.xiangf.R;

public class InputPwdDialog extends BaseSmartDialog<DialogInputPwdStyleBinding> implements View.OnClickListener {
    /**
     * Null until setListener; without it, a correct password only closes the dialog.
     */
    private InputPwdListener listener;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_pwd_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvForgetPwd.setOnClickListener(this);
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Input is trimmed both for the empty check and for the comparison, so surrounding
                // spaces are ignored; SetPwdDialog and ResetPwdDialog also store the password
                // trimmed.
                if (!TextUtils.isEmpty(mDataBinding.etPassword.getText().toString().trim())) {
                    String spPwd = SPUtil.getString(getContext(), "password", "");
                    if (spPwd.equals(mDataBinding.etPassword.getText().toString().trim())) {
                        dismiss();
                        if (listener != null) {
                            HomeFragment.HomeInputPwdListener inputPwdListener = (HomeFragment.HomeInputPwdListener) listener;
                            // The permission description is read from the fragment's context, and
                            // the outcome is handled by InputPwdPermissionCallback.
                            StkPermissionHelper.reqManageExternalStoragePermission()
                                    .reqPermissionDesc(inputPwdListener.fragment.getContext().getString(R.string.req_hint12))
                                    .callback(new InputPwdPermissionCallback(inputPwdListener)).request();
                        }
                    } else {
                        ToastUtils.showShort(R.string.pwd_error);
                    }
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.please_input_pwd_hint));
                }
                break;
            case R.id.tvForgetPwd:
                // Closing first means the forget-password dialog replaces this one rather than
                // stacking over it.
                dismiss();
                if (listener != null) {
                    ((HomeFragment.HomeInputPwdListener) listener).fragment.showForgetPwdDialog();
                }
                break;
        }
    }

    public interface InputPwdListener {
    }
}
