/*
 * Holds five views of one screen as final, non-null references. A subclass resolves them and
 * passes them in once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPreviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StkRelativeLayout rlEvent1;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two ImageView and two TextView parameters share types, so the argument order alone keeps them
   * apart.
   */
  public ActivityPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivImage, StkRelativeLayout rlEvent1, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.rlEvent1 = rlEvent1;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }
}
