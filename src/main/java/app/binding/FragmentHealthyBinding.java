/*
 * Base binding holding a title view, a value view and an alternate text pair view model. The
 * subclass resolves both text views and passes them to the constructor, which keeps them in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import textpairalt.TextPairAltViewModel;

public abstract class FragmentHealthyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Nullable
  protected TextPairAltViewModel viewModel;

  protected FragmentHealthyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleView, @NonNull TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
