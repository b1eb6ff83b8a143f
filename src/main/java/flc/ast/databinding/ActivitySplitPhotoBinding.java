/*
 * Holds five views of one screen, including a puzzle view and a list, as final fields. A subclass
 * resolves the views and passes them in once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySplitPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final StkRelativeLayout rlEvent1;

  @NonNull
  public final StkRecycleView rvMerge;

  @NonNull
  public final TextView tvSave;

  /**
   * Each argument is stored as given, in this order. The subclass must keep the parameter order or
   * views would land in the wrong fields.
   */
  public ActivitySplitPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PuzzleView puzzleView, StkRelativeLayout rlEvent1, StkRecycleView rvMerge,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.puzzleView = puzzleView;
    this.rlEvent1 = rlEvent1;
    this.rvMerge = rvMerge;
    this.tvSave = tvSave;
  }
}
