/*
 * Keeps final references to one StkRecycleView and five TextViews, filled once by a subclass
 * constructor, while ViewDataBinding supplies the root and the rebind scheduling.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the Home tab that carry ids: the album grid and the five tool entries.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvFolder;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvMovie;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVideoCompress;

  /**
   * Five arguments share the TextView type and are matched by position only, so callers must
   * mirror this parameter list exactly; the order is alphabetical by field name.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvFolder, TextView tvClear, TextView tvCompress, TextView tvMovie,
      TextView tvPrivacy, TextView tvVideoCompress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFolder = rvFolder;
    this.tvClear = tvClear;
    this.tvCompress = tvCompress;
    this.tvMovie = tvMovie;
    this.tvPrivacy = tvPrivacy;
    this.tvVideoCompress = tvVideoCompress;
  }
}
