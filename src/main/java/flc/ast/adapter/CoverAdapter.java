/*
 * Binds group rows, each with a title and a nested three-column grid of drawable covers taken from
 * one of three fixed arrays by row position. The nested adapter gets this adapter's item click
 * listener, so cover taps reach the same listener as group taps, with the child adapter as the
 * adapter argument.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCoverStyleBinding;

import java.util.Arrays;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class CoverAdapter extends BaseDBRVAdapter<String, ItemRvCoverStyleBinding> {
    /**
     * Replaced on every bind, so after several rows bind it refers to the child adapter of the
     * last row bound.
     */
    public CoverChildAdapter childAdapter;

    /**
     * Cover drawables for the row at position 0; the two arrays below serve positions 1 and 2.
     */
    public static final Integer[] coverIdsFirst = new Integer[]{
            R.drawable.jy1,
            R.drawable.aahb1,
            R.drawable.jy3
    };

    public static final Integer[] coverIdsSecond = new Integer[]{
            R.drawable.xc1,
            R.drawable.xc2,
            R.drawable.aahb2
    };

    public static final Integer[] coverIdsThird = new Integer[]{
            R.drawable.ka1,
            R.drawable.ka2,
            R.drawable.ka3
    };

    public CoverAdapter() {
        super(R.layout.item_rv_cover_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCoverStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvCoverStyleBinding itemRvCoverStyleBinding = holder.getDataBinding();
        itemRvCoverStyleBinding.tvName.setText(item);
        // A new layout manager and child adapter are created on each bind, so a recycled row never
        // keeps another row's covers.
        itemRvCoverStyleBinding.rvCover.setLayoutManager(new GridLayoutManager(itemRvCoverStyleBinding.rvCover.getContext(), 3));
        childAdapter = new CoverChildAdapter();
        // The listener is read at bind time, so it must be set on this adapter before rows bind
        // for cover taps to reach it.
        childAdapter.setOnItemClickListener(getOnItemClickListener());
        itemRvCoverStyleBinding.rvCover.setAdapter(childAdapter);
        // Each of the three groups has its own icon and cover set
        switch (holder.getAdapterPosition()) {
            case 0:
                itemRvCoverStyleBinding.ivIcon.setImageResource(R.drawable.alv);
                childAdapter.setList(Arrays.asList(coverIdsFirst));
                break;
            case 1:
                itemRvCoverStyleBinding.ivIcon.setImageResource(R.drawable.azi);
                childAdapter.setList(Arrays.asList(coverIdsSecond));
                break;
            case 2:
                itemRvCoverStyleBinding.ivIcon.setImageResource(R.drawable.alan);
                childAdapter.setList(Arrays.asList(coverIdsThird));
                break;
        }
    }
}
