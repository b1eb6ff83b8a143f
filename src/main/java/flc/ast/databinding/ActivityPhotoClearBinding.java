/*
 * Keeps final references to six views of one screen layout, so code can use them directly. A
 * subclass resolves each view and supplies it once through the constructor.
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

public abstract class ActivityPhotoClearBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final StkRelativeLayout rlEvent1;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Fields follow the parameter order, not the layout order. Two ImageView parameters sit side by
   * side, so swapping them would still compile.
   */
  public ActivityPhotoClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottom, ImageView ivBack, ImageView ivEdit, StkRelativeLayout rlEvent1,
      StkRecycleView rvList, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rlEvent1 = rlEvent1;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
  }
}
