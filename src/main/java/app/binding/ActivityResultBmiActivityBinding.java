/*
 * Abstract holder for the BMI result screen's views and its ResultBmiViewModel. The subclass
 * constructor passes in nine mapped views, which are assigned once to public final fields. The
 * view model field stays null until the subclass's setViewModel runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import resultbmi.ResultBmiViewModel;

/**
 * Holder for the BMI result screen: the value, its category label, the input summary, the
 * 0-40 bar, the ad frame and the four actions. Fields are set once by the constructor.
 */
public abstract class ActivityResultBmiActivityBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final TextView unitText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ProgressBar progressBar;
    public final ImageView ivBack;
    public final ImageView ivHome;
    public final LinearLayout llRecalculate;
    public final LinearLayout llDiscard;

    /**
     * Protected so that the subclass's setViewModel can write it. Nothing in this class reads it.
     */
    protected ResultBmiViewModel viewModel;

    /**
     * Parameters follow the order in which the subclass casts slots 1 to 9. Swapping two views of
     * the same type in that call still compiles but puts them in the wrong fields.
     */
    protected ActivityResultBmiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame, TextView unitText, TextView subtitleText, TextView valueText,
            ProgressBar progressBar, ImageView ivBack, ImageView ivHome,
            LinearLayout llRecalculate, LinearLayout llDiscard) {
        // Java requires super to run first, and it hands the component, the root and the field
        // count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.unitText = unitText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.llRecalculate = llRecalculate;
        this.llDiscard = llDiscard;
    }
}
