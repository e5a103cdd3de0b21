/*
 * Abstract data-binding base for a grid screen: a concrete subclass resolves sixteen views from
 * its layout and passes them to the constructor in one positional call. The constructor first
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view in its field. The view model is kept apart from the views and is assigned by a subclass
 * setter, so it stays null until that setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icongrid.IconGridViewModel;

/**
 * Holds eight icons and eight tiles, fixed at construction, and a view model that may be null.
 */
public abstract class FragmentInformationBmiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final RelativeLayout tile1;

  @NonNull
  public final RelativeLayout tile2;

  @NonNull
  public final RelativeLayout tile3;

  @NonNull
  public final RelativeLayout tile4;

  @NonNull
  public final RelativeLayout tile5;

  @NonNull
  public final RelativeLayout tile6;

  @NonNull
  public final RelativeLayout tile7;

  @NonNull
  public final RelativeLayout tile8;

  /**
   * Protected so the subclass setter can assign it; any code that reads it must allow for null, as
   * the annotation states.
   */
  @Nullable
  protected IconGridViewModel viewModel;

  /**
   * Fields are assigned in parameter order. The eight ImageView and eight RelativeLayout
   * parameters can be swapped without a compile error, so the caller's order must match this list.
   */
  protected FragmentInformationBmiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconTop, @NonNull ImageView iconBottom,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull ImageView iconCenter, @NonNull ImageView iconBadge,
      @NonNull RelativeLayout tile1, @NonNull RelativeLayout tile2, @NonNull RelativeLayout tile3,
      @NonNull RelativeLayout tile4, @NonNull RelativeLayout tile5, @NonNull RelativeLayout tile6,
      @NonNull RelativeLayout tile7, @NonNull RelativeLayout tile8) {
    // super must run before any field is assigned; the subclass shown passes 0 as the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconCenter = iconCenter;
    this.iconBadge = iconBadge;
    // The tiles follow the icons, tile1 through tile8; the class that calls this decides which
    // layout view each tile receives.
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tile5 = tile5;
    this.tile6 = tile6;
    this.tile7 = tile7;
    this.tile8 = tile8;
  }

}
