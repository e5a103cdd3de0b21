/*
 * Base binding for a two-text layout with a title view and a value view, plus a text pair view
 * model. The subclass supplies both non-null views through the constructor, and the model is set
 * later.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textpair.TextPairViewModel;

public abstract class FragmentBmiStatsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Nullable
  protected TextPairViewModel viewModel;

  protected FragmentBmiStatsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleView, @NonNull TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
