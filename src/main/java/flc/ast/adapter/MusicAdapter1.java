/*
 * Binds each MusicBean's name and image resource and shows the selected marker only for items
 * whose selected flag is set.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemMusicBinding;

import bean.MusicBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class MusicAdapter1 extends BaseDBRVAdapter<MusicBean, ItemMusicBinding> {

    public MusicAdapter1() {
        super(R.layout.item_music, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMusicBinding> holder, MusicBean item) {
        super.convert(holder, item);
        ItemMusicBinding itemMusicBinding = holder.getDataBinding();
        itemMusicBinding.tvName.setText(item.name);
        itemMusicBinding.ivImage.setImageResource(item.imgRes);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the item is
        // selected.
        itemMusicBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }

}
