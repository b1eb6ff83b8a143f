/*
 * Builds a collage from the image paths the caller puts in sPaths and lets the user switch between
 * layouts made for that image count. Each image is decoded inside an RxUtil callback at half the
 * reported screen size and stored in mBmpList. Those bitmaps are then added as pieces of the
 * PuzzleView. Picking a layout in the horizontal list rebuilds the view with the same bitmaps.
 * Save captures the view as a bitmap, passes it to PreviewPhotoActivity through static fields, and
 * closes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.PuzzleLayoutAdapter;
import flc.ast.databinding.ActivitySplitPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import util.ViewBitmapUtil;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import wowo.shiguang.xiangf.R;

public class SplitPhotoActivity extends BaseAc<ActivitySplitPhotoBinding> {

    /**
     * Must be set before launch. Its size fixes the piece count of the first layout and of every
     * layout offered in the list.
     */
    public static List<String> sPaths;
    /**
     * Filled in sPaths order in doBackground, and reused each time the layout changes.
     */
    List<Bitmap> mBmpList = new ArrayList<>();
    public PuzzleView mPuzzleView;

    @Override
    public int onCreate() {
        return R.layout.activity_split_photo;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEvent1);
        mDataBinding.ivBack.setOnClickListener(this);
        mPuzzleView = mDataBinding.puzzleView;
        // 布局类型：0 为斜线布局，1 为直线布局
        int type = sPaths.size() <= 3 ? 0 : 1;
        // Sets the first layout. For example, 3 paths give type 0 (slant) and 4 paths give type 1
        // (straight), both with theme 0.
        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, sPaths.size(), 0));
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Images are requested at half of what DensityUtil reports. For example, 1080 and
                // 2340 give 540×1170 for every image.
                int width = DensityUtil.getWith(SplitPhotoActivity.this) / 2;
                int height = DensityUtil.getHeight(SplitPhotoActivity.this) / 2;
                for (String path : sPaths) {
                    Bitmap bitmap = getScaleBitmap(path, width, height);
                    mBmpList.add(bitmap);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Object o) {
                // The loading dialog opened just above is closed once every path has been decoded.
                dismissDialog();
                // Posting queues addPieces on the PuzzleView instead of running it directly inside
                // accept.
                mPuzzleView.post(() -> mPuzzleView.addPieces(mBmpList));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvMerge.setLayoutManager(linearLayoutManager);

        PuzzleLayoutAdapter layoutAdapter = new PuzzleLayoutAdapter(R.layout.item_jigsaw_puzzle_layout_night);
        // Only layouts made for the current image count are listed.
        layoutAdapter.layouts = PuzzleUtils.getPuzzleLayouts(sPaths.size());
        layoutAdapter.notifyDataSetChanged();
        layoutAdapter.selectListener = puzzleLayout -> {
            // Maps the chosen layout to the type code that getPuzzleLayout takes: slant gives 0,
            // straight gives 1, and any other class falls back to type 0 with theme 0.
            int type2 = (puzzleLayout instanceof NumberSlantLayout) ? 0 : ((puzzleLayout instanceof NumberStraightLayout) ? 1 : 0);
            int theme = (puzzleLayout instanceof NumberSlantLayout) ? ((NumberSlantLayout) puzzleLayout).getTheme() : ((puzzleLayout instanceof NumberStraightLayout) ? ((NumberStraightLayout) puzzleLayout).getTheme() : 0);
            mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type2, sPaths.size(), theme));
            // The bitmaps already in mBmpList are added again after each layout change.
            mPuzzleView.addPieces(mBmpList);
        };
        mDataBinding.rvMerge.setAdapter(layoutAdapter);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            // Glide's submit(...).get() blocks until the image is ready, which is why this is
            // called only from doBackground.
            return Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The fallback decodes the full file and stretches it to exactly width×height, ignoring
        // the aspect ratio. A file that cannot be decoded gives null, an empty piece.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped. Clicks other than back go to the base class's onClick.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvSave) {
            // Snapshots the PuzzleView as it is on screen. The preview screen reads the bitmap and
            // title from its static fields, and this screen then closes.
            Bitmap bitmap = ViewBitmapUtil.createBitmap(mPuzzleView);
            PreviewPhotoActivity.sBitmap = bitmap;
            PreviewPhotoActivity.sTitle = getString(R.string.freedom_split_title);
            startActivity(PreviewPhotoActivity.class);
            onBackPressed();
        }
    }
}
