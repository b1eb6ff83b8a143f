/*
 * Bottom-anchored two-choice dialog that closes itself and then forwards a cancel or choose tap to
 * an optional EditListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogEditStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

import wowo.shiguang.xiangf.R;

public class EditDialog extends BaseSmartDialog<DialogEditStyleBinding> implements View.OnClickListener {
    /**
     * Optional; when null, both buttons only close the dialog.
     */
    private EditListener listener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvChoose.setOnClickListener(this);
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Dismissal happens before the callback, so anything the callback opens appears
                // after this dialog has been told to close.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tvChoose:
                dismiss();
                if (listener != null) {
                    listener.onChoose();
                }
                break;
        }
    }

    /**
     * Callbacks for the two buttons; each tap invokes one of them, and only while a listener is
     * set.
     */
    public interface EditListener {
        void onCancel();

        void onChoose();
    }
}
