/*
 * Binds FilterItem rows into the item_filter layout that ImageFilterAdapter also uses. It loads
 * the image resource through Glide and shows the selected marker from isSelected, but leaves the
 * name's opacity unchanged.
 */
package flc.ast.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.pmu.bean.FilterItem;

import flc.ast.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class MusicFilterAdapter extends BaseDBRVAdapter<FilterItem, ItemFilterBinding> {
    public MusicFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterItem item) {
        super.convert(holder, item);
        ItemFilterBinding itemFilterBinding = holder.getDataBinding();
        itemFilterBinding.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Glide takes the resource id in imgRes the same way it takes a path.
        Glide.with(itemFilterBinding.ivImage.getContext())
                .load(item.imgRes)
                .into(itemFilterBinding.ivImage);
        itemFilterBinding.tvName.setText(item.name);
    }
}
