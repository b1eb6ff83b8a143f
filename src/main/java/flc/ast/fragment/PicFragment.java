/*
 * Offers six image tools behind separate buttons, all routed through onClickCallback. Every button
 * asks for the same media access permission with its own explanation string, and only once it is
 * granted sets SelectAlbumActivity.sEnterType to that tool's code and opens the activity. The
 * codes are filter 2, crop 3, sticker 4, horizontal merge 5, vertical merge 6 and random merge 7,
 * while CoverFragment uses 1, so a new tool needs an unused code.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelectAlbumActivity;
import flc.ast.databinding.FragmentPicBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import wowo.shiguang.xiangf.R;

public class PicFragment extends BaseNoModelFragment<FragmentPicBinding> {
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Hands the hosting activity and the layout's container view to EventStatProxy while the
        // view is being set up.
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);

        // The fragment listens to all six buttons so their taps reach onClickCallback; a new
        // button needs a line here and a case in the switch.
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivClips.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.ivMergeHorizontal.setOnClickListener(this);
        mDataBinding.ivMergeVertical.setOnClickListener(this);
        mDataBinding.ivMergeRandom.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public void onClickCallback(View view) {
        // Any view id not listed falls through the switch without effect.
        switch (view.getId()) {
            case R.id.ivSticker:
                //添加贴纸
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint4))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The code is set inside onGranted, not before the request, so a
                            // denied request leaves sEnterType unchanged and starts nothing.
                            SelectAlbumActivity.sEnterType = 4;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                // Each case ends with break; without it one tap would also run the next tool's
                // permission request.
                break;
            case R.id.ivClips:
                //图片裁剪
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint3))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Each tool passes its own description string, req_hint3 here, so the
                            // permission prompt explains the current action.
                            SelectAlbumActivity.sEnterType = 3;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivFilter:
                //添加滤镜
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint2))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectAlbumActivity.sEnterType = 2;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivMergeRandom:
                //拼接随机
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint7))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Random merge uses 7 although its case comes before horizontal and
                            // vertical; case order has no effect on the codes.
                            SelectAlbumActivity.sEnterType = 7;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivMergeHorizontal:
                //拼接横向
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint5))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectAlbumActivity.sEnterType = 5;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivMergeVertical:
                //拼接纵向
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getContext().getString(R.string.req_hint6))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Vertical merge is 6, one above horizontal merge at 5.
                            SelectAlbumActivity.sEnterType = 6;
                            startActivity(SelectAlbumActivity.class);
                        }
                    }).request();
                break;
        }
    }

}
