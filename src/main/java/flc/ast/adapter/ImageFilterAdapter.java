/*
 * Binds each FilterInfo's name and image resource. A selected item shows its marker and a fully
 * opaque name, while other items hide the marker and dim the name to half opacity.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemFilterBinding;

import bean.FilterInfo;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class ImageFilterAdapter extends BaseDBRVAdapter<FilterInfo, ItemFilterBinding> {
    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterInfo item) {
        super.convert(holder, item);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        dataBinding.ivImage.setImageResource(item.imgRes);
        if (item.selected) {
            dataBinding.ivSelected.setVisibility(View.VISIBLE);
            dataBinding.tvName.setAlpha(1f);
        } else {
            // INVISIBLE keeps the marker's space, so a row keeps its size when its selection
            // changes.
            dataBinding.ivSelected.setVisibility(View.INVISIBLE);
            dataBinding.tvName.setAlpha(0.5f);
        }
    }
}
