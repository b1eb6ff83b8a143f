/*
 * Holds final references to the launcher layout's views, filled once by the constructor so screens
 * reach views without lookups. A subclass finds the views in the inflated tree and passes them in,
 * with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the launcher screen that carry ids: the fragment container and the three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvPic;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvCover, TextView tvHome, TextView tvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCover = tvCover;
    this.tvHome = tvHome;
    this.tvPic = tvPic;
  }
}
