/*
 * Holds six views of one screen, among them a sticker view and a list, as final, non-null fields.
 * A subclass locates each view and passes it once through the constructor. Nothing is bound to
 * data here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityStickerPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final StkRelativeLayout relativeLayout;

  @NonNull
  public final StkRecycleView recycleView;

  /**
   * This field is typed as the sticker view class from the image-editing library, so the view
   * passed in must be that type.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvSave;

  /**
   * The two ImageView parameters share a type, so swapping ivBack and secondImage at a call
   * site still compiles. A subclass must keep exactly this order.
   */
  public ActivityStickerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView secondImage, StkRelativeLayout relativeLayout,
      StkRecycleView recycleView, StickerView stickerView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these view references cannot be replaced after construction. A
    // different view requires a new binding.
    this.ivBack = ivBack;
    this.secondImage = secondImage;
    this.relativeLayout = relativeLayout;
    this.recycleView = recycleView;
    this.stickerView = stickerView;
    this.tvSave = tvSave;
  }
}
