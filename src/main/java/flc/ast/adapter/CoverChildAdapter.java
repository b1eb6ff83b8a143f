/*
 * Shows each Integer item, a drawable resource id, in a single image view; CoverAdapter fills it
 * with one of its three cover arrays.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCoverChildStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class CoverChildAdapter extends BaseDBRVAdapter<Integer, ItemRvCoverChildStyleBinding> {
    public CoverChildAdapter() {
        super(R.layout.item_rv_cover_child_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCoverChildStyleBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemRvCoverChildStyleBinding itemRvCoverChildStyleBinding = holder.getDataBinding();
        // The item is used directly as a resource id, so it must name a drawable.
        itemRvCoverChildStyleBinding.ivCover.setImageResource(item);
    }
}
