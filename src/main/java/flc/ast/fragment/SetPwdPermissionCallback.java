/*
 * The listener only supplies the fragment whose startActivity opens PrivacyAlbumActivity; with
 * only onGranted overridden, a refusal runs nothing, as in the password-entry callback.
 */
package flc.ast.fragment;

import flc.ast.activity.PrivacyAlbumActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the privacy album once storage access is granted after a new password was set.
 */
public class SetPwdPermissionCallback extends StkPermissionHelper.ACallback {
    private final HomeFragment.HomeSetPwdListener listener;

    public SetPwdPermissionCallback(HomeFragment.HomeSetPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        listener.fragment.startActivity(PrivacyAlbumActivity.class);
    }
}
