/*
 * Binds each StickerBean to one item_sticker row by showing its resource id in ivSticker.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemStickerBinding;

import bean.StickerBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

/**
 * Row of sticker drawables; a tap hands the item to the screen's item click listener.
 */
public class StickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public StickerAdapter() {
        // Every row uses the item_sticker layout.
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean item) {
        // The base class binding runs first, and the image is set after it.
        super.convert(holder, item);
        holder.getDataBinding().ivSticker.setImageResource(item.resId);
    }
}
