/*
 * Base binding for the weight history layout. It holds a RecyclerView, header and footer rows, an
 * inner ConstraintLayout and four text views, plus a weight history view model. The subclass
 * passes the views positionally, and the constructor stores each one in a final field.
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

import app.history.weight.WeightHistoryViewModel;

public abstract class FragmentHistoryWeightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutSampleWeight;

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

  @Nullable
  protected WeightHistoryViewModel viewModel;

  /**
   * Parameter order must match the subclass casts, since the views are matched by position, not by
   * type or name.
   */
  protected FragmentHistoryWeightBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView itemList, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView dateView, @NonNull TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The rootLayout argument is kept as layoutSampleWeight, an inner layout separate from the
    // binding root.
    this.layoutSampleWeight = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.countView = countView;
  }

}
