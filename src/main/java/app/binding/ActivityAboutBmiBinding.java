/*
 * Declares the typed view references that ActivityAboutBmiBindingImpl resolves from its 22-slot
 * array and passes in once, in parameter order. The view fields are public and final, so callers
 * read them directly after construction. The viewModel field is protected and is set later through
 * the subclass setter, not by this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gridmenu.AboutViewModel;

/**
 * Holds the About BMI screen's overlay frame, ten icons, ten cells and a caption, plus a view model that
 * may be null.
 */
public abstract class ActivityAboutBmiBinding extends ViewDataBinding {
  /**
   * The only view here with no id-table entry; it comes from slot 1, filled from its binding tag,
   * and the subclass clears that tag after super returns.
   */
  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * The icons take slots 3, 10, 14, 16, 18, 12, 4, 8 and 6 in field order, so neighbouring fields
   * don't have neighbouring slots.
   */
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
  public final ImageView iconExtra;

  /**
   * The cells take slots 21, 2, 11, 15, 17, 19, 13, 5, 9 and 7 in field order; cell1 holds the
   * highest slot in the table.
   */
  @NonNull
  public final RelativeLayout cell1;

  @NonNull
  public final RelativeLayout cell2;

  @NonNull
  public final RelativeLayout cell3;

  @NonNull
  public final RelativeLayout cell4;

  @NonNull
  public final RelativeLayout cell5;

  @NonNull
  public final RelativeLayout cell6;

  @NonNull
  public final RelativeLayout cell7;

  @NonNull
  public final RelativeLayout cell8;

  @NonNull
  public final RelativeLayout cell9;

  @NonNull
  public final RelativeLayout cell10;

  /**
   * Comes from slot 20 and is the only TextView, so a misplaced argument here fails its cast
   * rather than binding silently.
   */
  @NonNull
  public final TextView captionView;

  /**
   * The subclass setter only stores this reference and marks nothing dirty, so assigning it does
   * not by itself refresh any view.
   */
  @Nullable
  protected AboutViewModel viewModel;

  /**
   * Fields are assigned in parameter order. Ten ImageView and ten RelativeLayout parameters sit
   * side by side, so a swapped pair compiles and binds the wrong view. The caller's argument order
   * must match this list exactly.
   */
  protected ActivityAboutBmiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout overlayFrame, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ImageView iconCenter,
      @NonNull ImageView iconBadge, @NonNull ImageView iconExtra, @NonNull RelativeLayout cell1,
      @NonNull RelativeLayout cell2, @NonNull RelativeLayout cell3, @NonNull RelativeLayout cell4,
      @NonNull RelativeLayout cell5, @NonNull RelativeLayout cell6, @NonNull RelativeLayout cell7,
      @NonNull RelativeLayout cell8, @NonNull RelativeLayout cell9, @NonNull RelativeLayout cell10,
      @NonNull TextView captionView) {
    // The subclass passes 0 here as the local field count, so no observable fields are tracked for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayFrame = overlayFrame;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconCenter = iconCenter;
    this.iconBadge = iconBadge;
    this.iconExtra = iconExtra;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.cell10 = cell10;
    this.captionView = captionView;
  }

}
