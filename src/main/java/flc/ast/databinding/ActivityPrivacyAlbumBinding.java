/*
 * Holds seven views of one screen as final, non-null fields. A subclass locates each view and
 * passes it into the constructor, which stores it without further work. No data variables are
 * declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final StkRelativeLayout rlEvent5;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Three ImageView parameters come in a row. Mixing up ivAdd, ivBack and ivEdit would compile but
   * bind the wrong views.
   */
  public ActivityPrivacyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottom, ImageView ivAdd, ImageView ivBack, ImageView ivEdit,
      StkRelativeLayout rlEvent5, StkRecycleView rvList, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rlEvent5 = rlEvent5;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
  }
}
