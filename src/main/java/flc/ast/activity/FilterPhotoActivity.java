/*
 * Applies one of twelve photo filters to the picture at sPicPath and hands the chosen result to
 * PreviewPhotoActivity. initView decodes the picture into mCurrentBitmap and shows a Glide-resized
 * copy of it. addFilterData fills a horizontal list whose first entry means no filter. Picking any
 * other entry filters a fresh copy of mCurrentBitmap in the background, so filters do not stack,
 * and keeps that result in mFilterBitmap. Save passes on mFilterBitmap, or mCurrentBitmap when no
 * filtered result is set.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.databinding.ActivityFilterPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import util.ViewBitmapUtil;

import bean.FilterInfo;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class FilterPhotoActivity extends BaseAc<ActivityFilterPhotoBinding> {

    public static String sPicPath;

    /**
     * Full-size decode of sPicPath; every filter starts from it.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Latest filtered bitmap, or null when no filter is applied; it takes precedence on save.
     */
    private Bitmap mFilterBitmap;

    private ImageFilterAdapter mFilterAdapter;
    private List<FilterInfo> mFilterBeanList;

    /**
     * Index of the selected list entry; it starts at 0 to match the first FilterInfo, which is
     * created as selected.
     */
    private int mTmpPosition;

    @Override
    public void initData() {
        // Uses the list and adapter created in initView, so initView must have run before this.
        addFilterData();
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ViewBitmapUtil.decodeBitmap(sPicPath);
        mTmpPosition = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The shown image is requested at half the screen size in each direction, e.g.
                // 540x1170 on a 1080x2340 screen. Glide's get() blocks, which is why this runs in
                // the background. If loading fails, the stack trace is printed, nothing is emitted
                // and the view stays empty.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext)
                        .asBitmap()
                        .load(mCurrentBitmap)
                        .submit(width, height)
                        .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivFilterImage.setImageBitmap(bitmap);
                }
            }
        });
        mDataBinding.rvFilter.setLayoutManager(
            new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    private void addFilterData() {
        mFilterBeanList.clear();
        // R.array.filters must hold at least twelve names, taken in list order.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterInfo(filterNames[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterInfo(filterNames[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterInfo(filterNames[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterInfo(filterNames[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterInfo(filterNames[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterInfo(filterNames[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterInfo(filterNames[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterInfo(filterNames[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterInfo(filterNames[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterInfo(filterNames[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterInfo(filterNames[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterInfo(filterNames[11], R.drawable.filters12, false));

        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_filter_photo;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())
            return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            // Without a filter chosen, or after entry 0 is chosen, the unfiltered bitmap is passed
            // on.
            PreviewPhotoActivity.sBitmap = mFilterBitmap == null ? mCurrentBitmap : mFilterBitmap;
            PreviewPhotoActivity.sTitle = getString(R.string.filter_title);
            startActivity(PreviewPhotoActivity.class);
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the previous and new entries change their flags; the whole list is then redrawn.
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        mFilterAdapter.notifyDataSetChanged();

        // Entry 0 goes back to a fresh decode of the file and clears mFilterBitmap, so save falls
        // back to the unfiltered picture.
        if (position == 0) {
            mCurrentBitmap = ViewBitmapUtil.decodeBitmap(sPicPath);
            mFilterBitmap = null;
            mDataBinding.ivFilterImage.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // A mutable ARGB_8888 copy is what gets filtered and emitted, so
                    // mCurrentBitmap itself is not handed to the filter; the list position is
                    // passed to PhotoProcessing as the filter index.
                    Bitmap copyBitmap =
                        Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    PhotoProcessing.filterPhoto(copyBitmap, position);
                    emitter.onNext(copyBitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    if (bitmap != null) {
                        // The earlier result is recycled to free its pixels before it is replaced,
                        // but not when it is the same object as mCurrentBitmap.
                        if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mCurrentBitmap) {
                            mFilterBitmap.recycle();
                        }
                        mFilterBitmap = bitmap;
                        mDataBinding.ivFilterImage.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }

}
