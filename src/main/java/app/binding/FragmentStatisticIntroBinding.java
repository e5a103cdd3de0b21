/*
 * Abstract base for the statistic intro binding that holds the title and value text views passed
 * in by FragmentStatisticIntroBindingImpl and a TwoLabelViewModel that the subclass sets.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TwoLabelViewModel;

public abstract class FragmentStatisticIntroBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;

    protected TwoLabelViewModel viewModel;

    protected FragmentStatisticIntroBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
