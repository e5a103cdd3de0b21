/*
 * Keeps the view references of one inflated layout as public final fields for the code that drives
 * the screen, plus a protected view model slot. ActivityCalculateBmiBindingImpl maps the layout's
 * views into slots, casts them and passes them to the constructor. The constructor copies each
 * argument into a field with a different name, so the assignments, not the parameter names, decide
 * which view each field holds. Every field is set once, before construction returns.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import settings.CalculateBmiViewModel;

/**
 * Abstract holder for 25 views and a CalculateBmiViewModel. A subclass resolves every view and passes it
 * in once; the fields are final.
 */
public abstract class ActivityCalculateBmiBinding extends ViewDataBinding {
    /**
     * tvLb receives label1, the 23rd view argument; ActivityCalculateBmiBindingImpl fills it from
     * slot 10, the view with id timeText.
     */
    public final android.widget.TextView tvLb;
    public final android.widget.TextView tvHeightUnit;
    public final android.widget.TextView tvWeightUnit;
    /**
     * viewScrollTarget is a TextView like its neighbours, not a scroll view; it is filled from
     * label4, slot 4 (settingsTitleText).
     */
    public final android.widget.TextView viewScrollTarget;
    public final android.widget.TextView edtHeight;
    public final android.widget.TextView edtWeight;
    public final android.widget.TextView tvFeet;
    public final android.widget.TextView tvCm;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvKg;
    public final android.widget.FrameLayout frAds;
    public final android.widget.ImageView iconUp;
    public final android.widget.ImageView iconDown;
    public final android.widget.ImageView ivFemale;
    public final android.widget.ImageView ivMale;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivSelectDate;
    public final android.widget.RelativeLayout llMale;
    public final android.widget.LinearLayout llCalculate;
    public final android.widget.LinearLayout llIntroduction;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final com.shawnlin.numberpicker.NumberPicker npAge;
    public final android.widget.RelativeLayout llFemale;
    public final android.widget.SeekBar sbHeight;
    public final android.widget.SeekBar sbWeight;

    /**
     * Declared here but only assigned by subclass setters.
     */
    protected CalculateBmiViewModel viewModel;

    /**
     * Parameter order differs from field order. The four texts come first, then the overlay, the
     * six icons, the two rows, scroll view, picker, panel and the two seek bars. label1 to label6
     * come last. The many same-typed TextViews and ImageViews mean a swapped argument still
     * compiles, so callers must follow this exact order.
     */
    protected ActivityCalculateBmiBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, android.widget.TextView titleText,
                              android.widget.TextView subtitleText, android.widget.TextView unitText,
                              android.widget.TextView valueText, android.widget.FrameLayout overlayFrame,
                              android.widget.ImageView iconUp,android.widget.ImageView iconDown,
                              android.widget.ImageView iconLeft,android.widget.ImageView iconRight,
                              android.widget.ImageView iconStart,android.widget.ImageView iconEnd,
                              android.widget.RelativeLayout headerLayout,android.widget.LinearLayout buttonRow,
                              android.widget.LinearLayout footerRow,NestedScrollView scrollView,
                              NumberPicker numberPicker,android.widget.RelativeLayout panelLayout,
                              android.widget.SeekBar seekBarMin,android.widget.SeekBar seekBarMax,
                              android.widget.TextView label1,
                              android.widget.TextView label2, android.widget.TextView label3,
                              android.widget.TextView label4, android.widget.TextView label5,
                              android.widget.TextView label6) {
        // super runs first, as Java requires, so the base class holds the root and binding
        // component before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLb = label1;
        this.tvHeightUnit = label2;
        this.tvWeightUnit = label3;
        this.viewScrollTarget = label4;
        this.edtHeight = label5;
        this.edtWeight = label6;
        // The first four text arguments land in tvFeet, tvCm, tvDate and tvKg, after the six
        // labels above. Reordering these lines changes nothing; only pairing a field with another
        // parameter does.
        this.tvFeet = titleText;
        this.tvCm = subtitleText;
        this.tvDate = unitText;
        this.tvKg = valueText;
        this.frAds = overlayFrame;
        this.iconUp = iconUp;
        this.iconDown = iconDown;
        // iconLeft and iconRight become ivFemale and ivMale, which ActivityCalculateBmiBindingImpl
        // fills from slots 7 and 5.
        this.ivFemale = iconLeft;
        this.ivMale = iconRight;
        this.ivBack = iconStart;
        this.ivSelectDate = iconEnd;
        this.llMale = headerLayout;
        this.llCalculate = buttonRow;
        this.llIntroduction = footerRow;
        this.nestedScrollView = scrollView;
        this.npAge = numberPicker;
        this.llFemale = panelLayout;
        // seekBarMin and seekBarMax only name argument positions: sbHeight gets slot 18
        // (firstSettingSeekBar) and sbWeight gets slot 23 (secondSettingSeekBar). No range is set
        // here.
        this.sbHeight = seekBarMin;
        this.sbWeight = seekBarMax;
    }
}
