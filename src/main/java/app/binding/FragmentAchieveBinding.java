/*
 * Base binding for a layout with a title text view, a subtitle text view and a chart header view
 * model. A subclass finds both views and passes them into the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chartheader.ChartHeaderViewModel;

public abstract class FragmentAchieveBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    protected ChartHeaderViewModel viewModel;

    protected FragmentAchieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
