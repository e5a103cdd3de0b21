/*
 * Base binding for a BMI history list layout. It keeps a RecyclerView, header and footer rows,
 * four text views, a divider and an inner ConstraintLayout, plus the history view model. The
 * subclass passes the views in positional order, and the constructor copies each one into its
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.result.BmiHistoryViewModel;

public abstract class FragmentHistoryBmiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutSample;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @Nullable
  protected BmiHistoryViewModel viewModel;

  /**
   * Arguments are matched by position only, so the subclass casts must follow this parameter
   * order.
   */
  protected FragmentHistoryBmiBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView itemList, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView dateView, @NonNull TextView countView, @NonNull View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The rootLayout parameter is stored under the name layoutSample. It is an inner layout, not
    // the binding root.
    this.layoutSample = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.countView = countView;
    this.divider = divider;
  }

}
