/*
 * Shows a batch of photos handed over in sPhotoList and previews the chosen quality level and
 * output format on the current photo. It compresses that photo into the cache directory and shows
 * the original and compressed sizes. The pager arrows move mCurrentIndex round the list and
 * recompress each newly shown photo until compress is pressed. Pressing compress only switches the
 * screen into its save state. Saving then compresses every photo on a background thread with the
 * shared mRate and mFormat and copies each result to the public album.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import compress.ImageCompressor;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.ActivityPhotoCompressBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import util.FileUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class PhotoCompressActivity extends BaseAc<ActivityPhotoCompressBinding> {
    /**
     * Set by the launching code before start and must be non-empty, since initData reads index 0
     * at once.
     */
    public static List<String> sPhotoList;

    /**
     * Output name for the next compression: "Tmp_", the current time in ms, then selFormat.
     */
    private String mPhotoName;
    /**
     * Original of the photo at mCurrentIndex, recompressed by the option callbacks; newFile holds
     * the last output, read for the new-size label.
     */
    private File oldFile;
    private File newFile;
    private CompressAdapter mQualityAdapter;
    private CompressAdapter mFormatAdapter;
    /**
     * Default 60 matches quality option 0, which getQualityPicData preselects.
     */
    private int mRate = 60;
    /**
     * Extension for mPhotoName, kept in step with mFormat by the format option callback.
     */
    private String selFormat;
    private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
    private int mCurrentIndex = 0;
    /**
     * Once true, paging only swaps the preview and page label and no longer recompresses.
     */
    private boolean mHasCompress = false;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_compress;
    }

    //各个压缩级别的压缩
    private void compressQuality(int quality, Bitmap.CompressFormat format, TextView tvQuality, File file) {
        // Compresses file with a 720 by 960 width and height limit, the given quality and format,
        // under mPhotoName in the cache directory, and stores the result in newFile. tvQuality
        // gets the original size and tvNewSize the compressed one, so one call refreshes both
        // labels.
        ImageCompressor compressor = new ImageCompressor(this, null);
        compressor.maxWidth = 720.0F;
        compressor.maxHeight = 960.0F;
        compressor.quality = quality;
        compressor.compressFormat = format;
        compressor.fileName = mPhotoName;
        compressor.destinationDirectoryPath = getCacheDir().getAbsolutePath();
        newFile = compressor.compress(file);
        tvQuality.setText(getReadableFileSize(file.length()));
        mDataBinding.tvNewSize.setText(getReadableFileSize(newFile.length()));
    }

    //获取压缩级别图片数据
    private void getQualityPicData() {
        // Fills both option lists from string arrays and preselects entry 0 in each, which
        // onItemClickCallback maps to quality 60 and JPEG, the field defaults.
        Glide.with(this).load(sPhotoList.get(mCurrentIndex)).into(mDataBinding.ivImage);
        String[] desQuality = getResources().getStringArray(R.array.quality_pic_array);
        mQualityAdapter.selectedItem = desQuality[0];
        mQualityAdapter.setList(Arrays.asList(desQuality));
        String[] formatQuality = getResources().getStringArray(R.array.out_format_pic);
        mFormatAdapter.selectedItem = formatQuality[0];
        mFormatAdapter.setList(Arrays.asList(formatQuality));
    }

    //保存压缩图片
    private void saveCompressPic() {
        // doBackground compresses every path in sPhotoList with the current mRate and mFormat,
        // giving each output a fresh time-based name, and copies each one to the public album. It
        // emits true once, after the loop. accept then toasts and closes the screen.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (String pic : sPhotoList) {
                    mPhotoName = "Tmp_" + System.currentTimeMillis() + selFormat;
                    ImageCompressor compressor = new ImageCompressor(mContext, null);
                    compressor.maxWidth = 720.0F;
                    compressor.maxHeight = 960.0F;
                    compressor.quality = mRate;
                    compressor.compressFormat = mFormat;
                    compressor.fileName = mPhotoName;
                    compressor.destinationDirectoryPath = mContext.getCacheDir().getAbsolutePath();
                    newFile = compressor.compress(FileUtil.toFile(pic));
                    FileP2pUtil.copyPrivateImgToPublic(mContext, newFile.getPath());
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean bool) {
                if (bool) {
                    ToastUtils.showShort(R.string.save_success_text);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Picks the unit from the floor of log base 1024 of size, then divides by 1024 to that power
     * and keeps at most one decimal. Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so group
     * 1, and 1536/1024 = 1.5, shown as "1.5 KB". 500 gives group 0, shown as "500 B".
     */
    public String getReadableFileSize(long size) {
        // Zero or negative sizes return before log10, which has no real value there.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void initData() {
        // oldFile and mPhotoName must be set before the first preview compression runs at the
        // defaults.
        oldFile = FileUtil.toFile(sPhotoList.get(mCurrentIndex));
        selFormat = ".jpg";
        mPhotoName = "Tmp_" + System.currentTimeMillis() + selFormat;
        compressQuality(mRate, Bitmap.CompressFormat.JPEG, mDataBinding.tvOldSize, oldFile);
        getQualityPicData();
        mDataBinding.tvPage.setText((mCurrentIndex + 1) + "/" + sPhotoList.size());
        mDataBinding.tvCompress.setText(getString(R.string.start_compress_text) + sPhotoList.size() + getString(R.string.page_right_text));
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlEvent5);
        mDataBinding.rvQuality.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Both option lists share this activity as listener, and onItemClickCallback tells them
        // apart by adapter reference.
        mQualityAdapter = new CompressAdapter();
        mDataBinding.rvQuality.setAdapter(mQualityAdapter);
        mQualityAdapter.setOnItemClickListener(this);
        mDataBinding.rvStyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFormatAdapter = new CompressAdapter();
        mDataBinding.rvStyle.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.ivLeft.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivLeft:
                // Wraps backwards: at index 0 with 4 photos it gives 4 - 1 = 3, the last one;
                // otherwise it just decrements.
                mCurrentIndex = (mCurrentIndex == 0 ? sPhotoList.size() : mCurrentIndex) - 1;
                Glide.with(this).load(sPhotoList.get(mCurrentIndex)).into(mDataBinding.ivImage);
                mDataBinding.tvPage.setText((mCurrentIndex + 1) + "/" + sPhotoList.size());
                if (mHasCompress) return;
                oldFile = FileUtil.toFile(sPhotoList.get(mCurrentIndex));
                compressQuality(mRate, mFormat, mDataBinding.tvOldSize, oldFile);
                break;
            case R.id.ivRight:
                // Wraps forwards from the last index back to 0.
                if (mCurrentIndex == sPhotoList.size() - 1) {
                    mCurrentIndex = 0;
                } else {
                    mCurrentIndex++;
                }
                Glide.with(this).load(sPhotoList.get(mCurrentIndex)).into(mDataBinding.ivImage);
                mDataBinding.tvPage.setText((mCurrentIndex + 1) + "/" + sPhotoList.size());
                if (mHasCompress) return;
                oldFile = FileUtil.toFile(sPhotoList.get(mCurrentIndex));
                compressQuality(mRate, mFormat, mDataBinding.tvOldSize, oldFile);
                break;
            case R.id.tvCompress:
                // Switches to the save state only; no file is written until tvSave runs
                // saveCompressPic.
                mHasCompress = true;
                mDataBinding.tvCompress.setText(R.string.compress_success_text);
                mDataBinding.llData.setVisibility(View.GONE);
                mDataBinding.tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSave:
                saveCompressPic();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Quality positions 0 to 3 map to rates 60, 70, 90 and 100. Format positions 0 to 2 map to
        // JPEG, PNG and WEBP with matching extensions. Any other position keeps the previous
        // value. Either way the current photo is then recompressed so the size labels follow the
        // choice.
        if (adapter == mQualityAdapter) {
            mQualityAdapter.selectedItem = mQualityAdapter.getItem(position);
            mQualityAdapter.notifyDataSetChanged();
            mPhotoName = "Tmp_" + System.currentTimeMillis() + selFormat;
            switch (position) {
                case 0:
                    mRate = 60;
                    break;
                case 1:
                    mRate = 70;
                    break;
                case 2:
                    mRate = 90;
                    break;
                case 3:
                    mRate = 100;
                    break;
            }
        } else {
            mFormatAdapter.selectedItem = mFormatAdapter.getItem(position);
            mFormatAdapter.notifyDataSetChanged();
            switch (position) {
                case 0:
                    selFormat = ".jpg";
                    mFormat = Bitmap.CompressFormat.JPEG;
                    break;
                case 1:
                    selFormat = ".png";
                    mFormat = Bitmap.CompressFormat.PNG;
                    break;
                case 2:
                    selFormat = ".webp";
                    mFormat = Bitmap.CompressFormat.WEBP;
                    break;
            }
        }
        compressQuality(mRate, mFormat, mDataBinding.tvOldSize, oldFile);
    }
}
