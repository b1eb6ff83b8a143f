/*
 * Shows each AlbumFolder as an image loaded by Glide from its path. A selection marker shows only
 * while editMode is on and reflects the folder's selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChooseAlbumStyleBinding;

import bean.AlbumFolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class FolderAdapter extends BaseDBRVAdapter<AlbumFolder, ItemRvChooseAlbumStyleBinding> {

    /**
     * Read on each bind; rows already on screen change only after the caller rebinds them.
     */
    public boolean editMode;

    public FolderAdapter() {
        super(R.layout.item_rv_choose_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAlbumStyleBinding> holder,
                           AlbumFolder item) {
        super.convert(holder, item);
        ItemRvChooseAlbumStyleBinding itemRvChooseAlbumStyleBinding = holder.getDataBinding();
        Glide.with(itemRvChooseAlbumStyleBinding.ivImage.getContext()).load(item.path).into(itemRvChooseAlbumStyleBinding.ivImage);
        itemRvChooseAlbumStyleBinding.ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        itemRvChooseAlbumStyleBinding.ivSelect.setSelected(item.selected);
    }
}
