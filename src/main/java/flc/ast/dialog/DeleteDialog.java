/*
 * A bottom-anchored confirmation dialog backed by dialog_delete_style. initView routes both
 * buttons to onClick, and setListener must be called before a confirm, since that click calls the
 * listener directly.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

import wowo.shiguang.xiangf.R;

/**
 * Asks before deleting the selected files: confirm calls onDelete and closes, cancel only closes.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {
    /**
     * Read only on a tvConfirm click.
     */
    private DeleteListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, which can only be tvCancel, skips the callback; both paths reach
        // dismiss.
        if (v.getId() == R.id.tvConfirm) {
            listener.onDelete();
        }
        dismiss();
    }

    public interface DeleteListener {
        void onDelete();
    }
}
