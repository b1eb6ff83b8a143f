/*
 * Binds each selectable media entry to an album grid cell: the image or video at the entry's path
 * is loaded with Glide, the select marker follows the entry's checked flag, and a duration label
 * appears only for paths recognised as video.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvChooseAlbumStyleBinding;

import util.DateFormatUtils;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

import wowo.shiguang.xiangf.R;

public class PhotoAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChooseAlbumStyleBinding> {
    public PhotoAlbumAdapter() {
        super(R.layout.item_rv_choose_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAlbumStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvChooseAlbumStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivImage.getContext()).load(item.getPath()).into(dataBinding.ivImage);
        // setSelected drives the marker's drawable state, so checked and unchecked entries look
        // different without swapping images.
        dataBinding.ivSelect.setSelected(item.isChecked());
        if (MimeUtils.isVideoMimeType(item.getPath())) {
            dataBinding.tvDuration.setText(DateFormatUtils.formatMillis(item.getDuration(), "mm:ss"));
            dataBinding.tvDuration.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label in this branch keeps a recycled cell from still showing an earlier
            // video's duration.
            dataBinding.tvDuration.setVisibility(View.GONE);
        }
    }
}
