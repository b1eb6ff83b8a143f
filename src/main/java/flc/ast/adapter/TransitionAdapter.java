/*
 * Shows each transition option as an icon with its name, plus a check mark that is visible only
 * while the option's selected flag is set.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemTransitionBinding;

import bean.TransitionBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class TransitionAdapter extends BaseDBRVAdapter<TransitionBean, ItemTransitionBinding> {
    public TransitionAdapter() {
        super(R.layout.item_transition, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTransitionBinding> holder, TransitionBean item) {
        super.convert(holder, item);
        ItemTransitionBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageResource(item.imageRes);
        // Setting GONE for unselected items clears a check mark left over on a recycled row.
        dataBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        dataBinding.tvName.setText(item.name);
    }
}
