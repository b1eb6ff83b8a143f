/*
 * Runs as the permission result of the password-entry path. The listener only supplies the
 * fragment, whose startActivity opens PrivacyAlbumActivity, and a refusal does nothing since only
 * onGranted is overridden.
 */
package flc.ast.fragment;

import flc.ast.activity.PrivacyAlbumActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the privacy album once storage access is granted after the right password was entered.
 */
public class InputPwdPermissionCallback extends StkPermissionHelper.ACallback {
    private final HomeFragment.HomeInputPwdListener listener;

    public InputPwdPermissionCallback(HomeFragment.HomeInputPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        listener.fragment.startActivity(PrivacyAlbumActivity.class);
    }
}
