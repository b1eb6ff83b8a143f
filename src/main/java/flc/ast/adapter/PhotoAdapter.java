/*
 * Shows picked media entities as Glide-loaded thumbnails from their paths, in the same row layout
 * FolderAdapter uses. A selection marker shows only in editMode and follows the entity's checked
 * state.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvChooseAlbumStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class PhotoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChooseAlbumStyleBinding> {

    /**
     * Read on each bind; existing rows show the new mode only after the caller rebinds them.
     */
    public boolean editMode;

    public PhotoAdapter() {
        super(R.layout.item_rv_choose_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAlbumStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvChooseAlbumStyleBinding itemRvChooseAlbumStyleBinding = holder.getDataBinding();

        Glide.with(itemRvChooseAlbumStyleBinding.ivImage.getContext()).load(item.getPath()).into(itemRvChooseAlbumStyleBinding.ivImage);

        itemRvChooseAlbumStyleBinding.ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The selected state is set even when the marker is hidden, so it is already correct when
        // editMode turns on.
        itemRvChooseAlbumStyleBinding.ivSelect.setSelected(item.isChecked());
    }
}
