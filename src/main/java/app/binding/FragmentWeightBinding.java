/*
 * Abstract data-binding base for a weight chart screen, holding thirty-three view references and a
 * chart view model. A concrete subclass maps its layout into a slot array, casts each slot and
 * passes the views to the one constructor. That constructor forwards the first three arguments to
 * ViewDataBinding and then copies every view into a final field. Several constructor parameters
 * have different names from the fields they fill, so tracing a view from the layout means
 * following both the subclass's slot order and the assignments here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import weightchart.WeightChartViewModel;

import com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Abstract holder for the chart screen's views and its WeightChartViewModel. A subclass resolves
 * each view and passes it in once; the fields are final.
 */
public abstract class FragmentWeightBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.BarChart barchartWeight;
    /**
     * Filled from the chartContainer parameter, which is also the name the subclass uses for this
     * view's id.
     */
    public final ConstraintLayout layoutGauge;
    /**
     * ivAvatar takes the iconLeft parameter and ivGoalMarker takes the iconRight one.
     */
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivGoalMarker;
    public final android.view.View divider;
    /**
     * layoutEmpty and layoutStats take the rowRed and rowGreen parameters, and layoutChartCard
     * takes rowAlpha; only rowBlue keeps its parameter's name.
     */
    public final android.widget.LinearLayout layoutEmpty;
    public final android.widget.LinearLayout layoutStats;
    public final android.widget.LinearLayout rowBlue;
    public final android.widget.RelativeLayout layoutChartCard;
    /**
     * Declared as MultiColorSeekBar, so the view in this slot must be that class or a subclass. A
     * plain SeekBar would fail the cast in the subclass.
     */
    public final MultiColorSeekBar colorSeekBar;
    /**
     * The seven tv fields take text1 to text7 in order, so for example text4 becomes
     * tvGoalDifference.
     */
    public final android.widget.TextView tvCurrentWeight;
    public final android.widget.TextView tvStartWeight;
    public final android.widget.TextView tvGoalWeight;
    public final android.widget.TextView tvGoalDifference;
    public final android.widget.TextView tvHeight;
    public final android.widget.TextView tvAverageWeight;
    public final android.widget.TextView tvChangeWeight;
    /**
     * From text8 through text23, each field shares its parameter's name and position.
     */
    public final android.widget.TextView text8;
    public final android.widget.TextView text9;
    public final android.widget.TextView text10;
    public final android.widget.TextView text11;
    public final android.widget.TextView text12;
    public final android.widget.TextView text13;
    public final android.widget.TextView text14;
    public final android.widget.TextView text15;
    public final android.widget.TextView text16;
    public final android.widget.TextView text17;
    public final android.widget.TextView text18;
    public final android.widget.TextView text19;
    public final android.widget.TextView text20;
    public final android.widget.TextView text21;
    public final android.widget.TextView text22;
    public final android.widget.TextView text23;

    /**
     * Declared here but only assigned by subclass setters.
     */
    protected WeightChartViewModel viewModel;

    /**
     * Parameters are positional: bar chart, container, two icons, divider, four rows, seek bar,
     * then text1 to text23. The 23 text views share one type. Reordering them still compiles but
     * puts text into the wrong view, so every subclass call must change with this list.
     */
    protected FragmentWeightBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, BarChart barChart, ConstraintLayout chartContainer,
                              android.widget.ImageView iconLeft, android.widget.ImageView iconRight, android.view.View divider,
                              android.widget.LinearLayout rowRed, android.widget.LinearLayout rowGreen, android.widget.LinearLayout rowBlue,
                              android.widget.RelativeLayout rowAlpha, MultiColorSeekBar colorSeekBar, android.widget.TextView text1,
                              android.widget.TextView text2, android.widget.TextView text3, android.widget.TextView text4,
                              android.widget.TextView text5, android.widget.TextView text6, android.widget.TextView text7,
                              android.widget.TextView text8, android.widget.TextView text9,  android.widget.TextView text10,
                              android.widget.TextView text11, android.widget.TextView text12,
                              android.widget.TextView text13, android.widget.TextView text14,
                              android.widget.TextView text15,android.widget.TextView text16,
                              android.widget.TextView text17,android.widget.TextView text18,
                              android.widget.TextView text19,android.widget.TextView text20,
                              android.widget.TextView text21,android.widget.TextView text22,
                              android.widget.TextView text23) {
        // The local field count goes straight to ViewDataBinding; FragmentWeightBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barchartWeight = barChart;
        this.layoutGauge = chartContainer;
        // Stored left then right: the subclass passes slot 10 (chartIconLeft) as iconLeft, so
        // ivAvatar holds that view and ivGoalMarker holds chartIconRight from slot 8.
        this.ivAvatar = iconLeft;
        this.ivGoalMarker = iconRight;
        this.divider = divider;
        // The subclass passes rowRed from slot 3 here, so layoutEmpty is the view with the rowRed
        // id in the layout.
        this.layoutEmpty = rowRed;
        this.layoutStats = rowGreen;
        this.rowBlue = rowBlue;
        this.layoutChartCard = rowAlpha;
        this.colorSeekBar = colorSeekBar;
        // Worked trace: chartText1 sits in slot 11, is passed as text1 and lands in
        // tvCurrentWeight; chartText2, from slot 15, lands in tvStartWeight.
        this.tvCurrentWeight = text1;
        this.tvStartWeight = text2;
        this.tvGoalWeight = text3;
        this.tvGoalDifference = text4;
        this.tvHeight = text5;
        this.tvAverageWeight = text6;
        this.tvChangeWeight = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
    }
}
