package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import settings.SettingsModel;

/**
 * Abstract holder for 25 views and a SettingsModel. A subclass resolves every view and passes it
 * in once; the fields are final.
 */
public abstract class ActivityCalculateBmiBinding extends ViewDataBinding {
    public final android.widget.TextView tvLb;
    public final android.widget.TextView tvHeightUnit;
    public final android.widget.TextView tvWeightUnit;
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
    protected SettingsModel viewModel;

    /**
     * Parameter order differs from field order. The four texts come first, then the overlay, the
     * six icons, the two rows, scroll view, picker, panel and the two seek bars. tvLb to edtWeight
     * come last. The many same-typed TextViews and ImageViews mean a swapped argument still
     * compiles, so callers must follow this exact order.
     */
    protected ActivityCalculateBmiBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, android.widget.TextView tvFeet,
                              android.widget.TextView tvCm, android.widget.TextView tvDate,
                              android.widget.TextView tvKg, android.widget.FrameLayout frAds,
                              android.widget.ImageView iconUp,android.widget.ImageView iconDown,
                              android.widget.ImageView ivFemale,android.widget.ImageView ivMale,
                              android.widget.ImageView ivBack,android.widget.ImageView ivSelectDate,
                              android.widget.RelativeLayout llMale,android.widget.LinearLayout llCalculate,
                              android.widget.LinearLayout llIntroduction,NestedScrollView nestedScrollView,
                              NumberPicker npAge,android.widget.RelativeLayout llFemale,
                              android.widget.SeekBar sbHeight,android.widget.SeekBar sbWeight,
                              android.widget.TextView tvLb,
                              android.widget.TextView tvHeightUnit, android.widget.TextView tvWeightUnit,
                              android.widget.TextView viewScrollTarget, android.widget.TextView edtHeight,
                              android.widget.TextView edtWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLb = tvLb;
        this.tvHeightUnit = tvHeightUnit;
        this.tvWeightUnit = tvWeightUnit;
        this.viewScrollTarget = viewScrollTarget;
        this.edtHeight = edtHeight;
        this.edtWeight = edtWeight;
        this.tvFeet = tvFeet;
        this.tvCm = tvCm;
        this.tvDate = tvDate;
        this.tvKg = tvKg;
        this.frAds = frAds;
        this.iconUp = iconUp;
        this.iconDown = iconDown;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.ivBack = ivBack;
        this.ivSelectDate = ivSelectDate;
        this.llMale = llMale;
        this.llCalculate = llCalculate;
        this.llIntroduction = llIntroduction;
        this.nestedScrollView = nestedScrollView;
        this.npAge = npAge;
        this.llFemale = llFemale;
        this.sbHeight = sbHeight;
        this.sbWeight = sbWeight;
    }
}
