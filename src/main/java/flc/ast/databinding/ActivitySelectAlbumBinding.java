/*
 * Keeps five views of one screen as final references. A subclass finds the views and gives them to
 * the constructor in a fixed order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three TextView parameters share a type. Only their position tells tvConfirm, tvNoData and
   * tvTitle apart.
   */
  public ActivitySelectAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRecycleView rvList, TextView tvConfirm, TextView tvNoData,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }
}
