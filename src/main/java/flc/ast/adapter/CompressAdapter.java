/*
 * Binds one string per row and highlights the row equal to selectedItem with the selected state
 * and white text; other rows get dark text. Callers change selectedItem and rebind to move the
 * highlight.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCompressStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class CompressAdapter extends BaseDBRVAdapter<String, ItemRvCompressStyleBinding> {

    /**
     * Must be non-null before any row binds, since convert calls equals on it; every row whose
     * text equals it is highlighted.
     */
    public String selectedItem;

    public CompressAdapter() {
        super(R.layout.item_rv_compress_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCompressStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvCompressStyleBinding itemRvCompressStyleBinding = holder.getDataBinding();
        itemRvCompressStyleBinding.tvName.setText(item);
        if (selectedItem.equals(item)) {
            itemRvCompressStyleBinding.tvName.setSelected(true);
            itemRvCompressStyleBinding.tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            itemRvCompressStyleBinding.tvName.setSelected(false);
            itemRvCompressStyleBinding.tvName.setTextColor(Color.parseColor("#ff171717"));
        }
    }
}
