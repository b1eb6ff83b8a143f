/*
 * Shows a vertical list of cover categories read from the cover_title string array and reacts to
 * taps on cover images held by a CoverChildAdapter. A tap becomes a template index from 0 to 8
 * plus the title of that template's category row, both kept in fields. Media access is then
 * requested, and only on grant are both values copied into SelectAlbumActivity's static fields
 * before it starts with enter type 1.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectAlbumActivity;
import flc.ast.adapter.CoverAdapter;
import flc.ast.adapter.CoverChildAdapter;
import flc.ast.databinding.FragmentCoverBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

import wowo.shiguang.xiangf.R;

public class CoverFragment extends BaseNoModelFragment<FragmentCoverBinding> {
    /**
     * Category titles; positions 0, 1 and 2 also supply the titles picked in onItemClickCallback,
     * so the array order must match the drawable grouping there.
     */
    private CoverAdapter mCoverAdapter;

    private String mCoverTitle;
    /**
     * -1 means no cover picked yet; this and mCoverTitle keep the last pick between taps.
     */
    private int mCoverIndex = -1;

    private void getCoverData() {
        List<String> data = new ArrayList<>();
        // Copied into an ArrayList rather than passing the fixed-size list Arrays.asList returns.
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.cover_title)));
        mCoverAdapter.setList(data);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        getCoverData();
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mCoverAdapter = new CoverAdapter());
        // The fragment itself takes item clicks, which arrive in onItemClickCallback.
        mCoverAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cover;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {

        // Clicks from any adapter that is not a CoverChildAdapter do nothing.
        if (adapter instanceof CoverChildAdapter) {
            // Map the chosen cover drawable to its template index and category title
            int item = ((CoverChildAdapter) adapter).getItem(position);
            // Three drawables per category row: for example ka2 gives index 7 and the title at
            // position 2. A drawable matching none keeps the previous index and title, which start
            // as -1 and null.
            if (item == R.drawable.jy1) {
                mCoverIndex = 0;
                mCoverTitle = mCoverAdapter.getItem(0);
            } else if (item == R.drawable.aahb1) {
                mCoverIndex = 1;
                mCoverTitle = mCoverAdapter.getItem(0);
            } else if (item == R.drawable.jy3) {
                mCoverIndex = 2;
                mCoverTitle = mCoverAdapter.getItem(0);
            } else if (item == R.drawable.xc1) {
                mCoverIndex = 3;
                mCoverTitle = mCoverAdapter.getItem(1);
            } else if (item == R.drawable.xc2) {
                mCoverIndex = 4;
                mCoverTitle = mCoverAdapter.getItem(1);
            } else if (item == R.drawable.aahb2) {
                mCoverIndex = 5;
                mCoverTitle = mCoverAdapter.getItem(1);
            } else if (item == R.drawable.ka1) {
                mCoverIndex = 6;
                mCoverTitle = mCoverAdapter.getItem(2);
            } else if (item == R.drawable.ka2) {
                mCoverIndex = 7;
                mCoverTitle = mCoverAdapter.getItem(2);
            } else if (item == R.drawable.ka3) {
                mCoverIndex = 8;
                mCoverTitle = mCoverAdapter.getItem(2);
            }
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.req_hint1))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Set before startActivity so they are in place when SelectAlbumActivity
                        // starts; type 1 is the cover flow, distinct from the codes 2 to 7
                        // PicFragment uses.
                        SelectAlbumActivity.sEnterType = 1;
                        SelectAlbumActivity.sCoverIndex = mCoverIndex;
                        SelectAlbumActivity.sCoverTitle = mCoverTitle;
                        startActivity(SelectAlbumActivity.class);
                    }
                }).request();
        }

    }
}
