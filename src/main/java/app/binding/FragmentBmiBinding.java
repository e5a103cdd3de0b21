/*
 * Base binding for the BMI screen layout. It holds final references to a bar chart, a multi-color
 * seek bar, several layout containers and many text labels, plus a chart view model. A subclass
 * resolves the views from the inflated layout and hands them to the constructor in a fixed
 * parameter order. The constructor then copies each one into a field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar;
import com.github.mikephil.charting.charts.BarChart;
import ui.bmi.ChartViewModel;

public abstract class FragmentBmiBinding extends ViewDataBinding {

    public final BarChart barchartBmi;

    public final ImageView iconView;

    /**
     * rootLayout is an inner ConstraintLayout; the subclass keeps the outer scroll root in a
     * separate field.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView arrowIcon;

    /**
     * The field is typed as a plain View, so any kind of view with that id can fill it.
     */
    public final View spacer;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final RelativeLayout seekBarContainer;

    public final MultiColorSeekBar colorSeekBar;

    public final TextView dayLabel;

    public final TextView weekLabel;

    public final TextView monthLabel;

    public final TextView yearLabel;

    public final TextView minLabel;

    public final TextView maxLabel;

    public final TextView averageLabel;

    public final TextView totalLabel;

    public final TextView startLabel;

    public final TextView endLabel;

    public final TextView unitLabel;

    public final TextView noteLabel;

    public final TextView hintLabel;

    public final TextView idLabel;

    protected ChartViewModel viewModel;

    /**
     * Arguments are taken by position only. Swapping two TextView arguments here or in the
     * subclass casts would still compile but would put the wrong label in a field.
     */
    protected FragmentBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarChart barChart, ImageView iconView, ConstraintLayout rootLayout, ImageView arrowIcon,
            View spacer, LinearLayout leftPanel, LinearLayout rightPanel,
            RelativeLayout seekBarContainer, MultiColorSeekBar colorSeekBar, TextView dayLabel,
            TextView weekLabel, TextView monthLabel, TextView yearLabel, TextView minLabel,
            TextView maxLabel, TextView averageLabel, TextView totalLabel, TextView startLabel,
            TextView endLabel, TextView unitLabel, TextView noteLabel, TextView hintLabel,
            TextView valueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barchartBmi = barChart;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.spacer = spacer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.seekBarContainer = seekBarContainer;
        this.colorSeekBar = colorSeekBar;
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.averageLabel = averageLabel;
        this.totalLabel = totalLabel;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.unitLabel = unitLabel;
        this.noteLabel = noteLabel;
        this.hintLabel = hintLabel;
        // The last parameter, valueLabel, is stored in idLabel. The subclass passes the view
        // mapped from extraLabel here.
        this.idLabel = valueLabel;
    }
}
