/*
 * Lists album folders behind a fixed "add" entry at position 0. That row shows only the add layout
 * and ignores its item, so the first list element acts as a placeholder. Every other row shows the
 * folder name, a selection marker in editMode, a cover taken from the folder's first image and the
 * number of images found in its path.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvOpenFolderStyleBinding;

import java.io.File;
import java.util.List;

import util.FileUtil;

import bean.AlbumFolder;

import stark.common.basic.adapter.BaseDBRVAdapter;

import wowo.shiguang.xiangf.R;

public class OpenFolderAdapter extends BaseDBRVAdapter<AlbumFolder, ItemRvOpenFolderStyleBinding> {

    /**
     * Read on each bind for every row except the add entry; callers rebind rows after changing it.
     */
    public boolean editMode;

    public OpenFolderAdapter() {
        super(R.layout.item_rv_open_folder_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOpenFolderStyleBinding> holder, AlbumFolder item) {
        super.convert(holder, item);
        ItemRvOpenFolderStyleBinding itemRvOpenFolderStyleBinding = holder.getDataBinding();
        // The first item is the "add" entry, the rest show folders
        if (holder.getAdapterPosition() == 0) {
            itemRvOpenFolderStyleBinding.llAdd.setVisibility(View.VISIBLE);
            itemRvOpenFolderStyleBinding.llContent.setVisibility(View.GONE);
        } else {
            // In edit mode the marker mirrors the folder's selected flag; otherwise it is removed
            // from the layout.
            if (editMode) {
                itemRvOpenFolderStyleBinding.ivSelect.setVisibility(View.VISIBLE);
                itemRvOpenFolderStyleBinding.ivSelect.setSelected(item.selected);
            } else {
                itemRvOpenFolderStyleBinding.ivSelect.setVisibility(View.GONE);
            }
            // Both layouts are set on every bind because a recycled view may have shown the add
            // entry before.
            itemRvOpenFolderStyleBinding.llAdd.setVisibility(View.GONE);
            itemRvOpenFolderStyleBinding.llContent.setVisibility(View.VISIBLE);
            itemRvOpenFolderStyleBinding.tvName.setText(item.name);

            // The folder is scanned on every bind. The first image becomes the cover and the count
            // is the number of images.
            List<File> imageFiles = FileUtil.getImageFiles(item.path);
            // Example: a folder with 12 images shows the first one as its cover and "12"; an empty
            // folder shows the fallback drawable and "0".
            if (imageFiles.size() != 0) {
                Glide.with(itemRvOpenFolderStyleBinding.ivCover.getContext()).load(imageFiles.get(0).getPath()).into(itemRvOpenFolderStyleBinding.ivCover);
                itemRvOpenFolderStyleBinding.tvCount.setText(imageFiles.size() + "");
            } else {
                Glide.with(itemRvOpenFolderStyleBinding.ivCover.getContext()).load(R.drawable.aamor).into(itemRvOpenFolderStyleBinding.ivCover);
                itemRvOpenFolderStyleBinding.tvCount.setText("0");
            }

        }
    }
}
