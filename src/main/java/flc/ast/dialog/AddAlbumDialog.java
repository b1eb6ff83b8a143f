/*
 * Bottom-anchored dialog that creates a new album folder from a typed name. On confirm it rejects
 * an empty name and checks the name against the folders already listed by the home fragment's
 * adapter. It then creates the directory under the storage base path, asks the fragment to reload,
 * and closes through the listener. The listener must be set beforehand and must be a
 * HomeFragment.HomeAddAlbumListener, because confirm casts it and reads its fragment and dialog
 * fields.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogAddFolderStyleBinding;
import flc.ast.fragment.HomeFragment;

import bean.AlbumFolder;

import stark.common.basic.base.BaseSmartDialog;

import util.FileUtil;
import util.StorageUtil;

import wowo.shiguang.xiangf.R;

public class AddAlbumDialog extends BaseSmartDialog<DialogAddFolderStyleBinding> implements View.OnClickListener {
    /**
     * Null until setListener is called; while it is null, confirming a non-empty name does nothing
     * and the dialog stays open.
     */
    private AddAlbumListener listener;

    public AddAlbumDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_folder_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The name is checked and used untrimmed, so a name made only of spaces passes
                // this test.
                if (!TextUtils.isEmpty(mDataBinding.etAlbumName.getText().toString())) {
                    if (listener != null) {
                        String name = mDataBinding.etAlbumName.getText().toString();
                        HomeFragment.HomeAddAlbumListener albumListener = (HomeFragment.HomeAddAlbumListener) listener;
                        // An album with the same name must not already exist
                        boolean exists = false;
                        // Linear scan with case-sensitive equals; for example "Trip" and "trip"
                        // count as different albums.
                        for (AlbumFolder folder : albumListener.fragment.mFolderAdapter.getData()) {
                            if (name.equals(folder.name)) {
                                exists = true;
                                break;
                            }
                        }
                        if (exists) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.exist_name_please_change_hint);
                            return;
                        }
                        // For a name such as Trip the folder is the base path followed by
                        // /appOpenAlbum/Trip; if makeDirs fails, this stops with a save-failure
                        // toast and no refresh.
                        String albumPath = StorageUtil.getBasePath() + "/appOpenAlbum/" + name;
                        if (!FileUtil.makeDirs(albumPath)) {
                            ToastUtils.showShort(R.string.save_failure);
                            return;
                        }
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.album_add_success_hint);
                        // Reloading before dismissing lets the fragment's list pick up the new
                        // folder; the dialog is then closed through the listener's dialog
                        // reference.
                        albumListener.fragment.getOpenData();
                        albumListener.dialog.dismiss();
                    }
                } else {
                    ToastUtils.showShort(R.string.input_album_name_hint);
                }
                break;
        }
    }

    public void setListener(AddAlbumListener listener) {
        this.listener = listener;
    }

    public interface AddAlbumListener {
    }
}
