/*
 * Abstract data-binding base for the profile layout that stores twenty-six typed view references
 * as public final fields, plus a ProfileViewModel slot. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding. It then copies each remaining argument
 * into the field of the same name, so the fields mirror the argument list one to one. Nothing in
 * this class reads the fields or the model.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import picker.ProfileViewModel;

/**
 * Typed references to the profile views, including a NumberPicker and two SeekBars, plus a
 * ProfileViewModel variable.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView valueText;
    /**
     * The only button-typed field; it keeps the AppCompatButton type, so callers need no cast for
     * its API.
     */
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.widget.ImageView iconFour;
    /**
     * Declared as a plain View, so it exposes only View methods without a cast.
     */
    public final View divider;
    public final android.widget.ImageView iconFive;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;
    /**
     * Typed as the library picker class, so callers get its API rather than the platform
     * NumberPicker's.
     */
    public final com.shawnlin.numberpicker.NumberPicker numberPicker;
    /**
     * seekBarOne and seekBarTwo are filled from the two SeekBar arguments in that order.
     */
    public final android.widget.SeekBar seekBarOne;
    public final android.widget.SeekBar seekBarTwo;
    public final android.widget.RelativeLayout footerLayout;
    /**
     * labelOne to labelSeven are seven TextViews taken in argument order right after footerLayout.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    /**
     * The last constructor argument and the last field assigned.
     */
    public final TextView tvSkip;
    /**
     * Holds a ProfileViewModel despite the handler name. Subclasses assign it, and it is null until
     * they do.
     */
    protected ProfileViewModel mHandler;

    /**
     * Every argument after the first three must follow the field order exactly, because each one
     * is stored in the same-named field by position. Passing two views of the same type swapped
     * compiles but binds the wrong view.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, TextView summaryText, TextView valueText
        , androidx.appcompat.widget.AppCompatButton saveButton, android.widget.FrameLayout contentFrame, android.widget.ImageView iconOne, android.widget.ImageView iconTwo, android.widget.ImageView iconThree
        , android.widget.ImageView iconFour, View divider, android.widget.ImageView iconFive, androidx.constraintlayout.widget.ConstraintLayout layoutOne, androidx.constraintlayout.widget.ConstraintLayout layoutTwo
        , com.shawnlin.numberpicker.NumberPicker numberPicker, android.widget.SeekBar seekBarOne, android.widget.SeekBar seekBarTwo, android.widget.RelativeLayout footerLayout
        , TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour
        , TextView labelFive, TextView labelSix, TextView labelSeven
        , TextView tvSkip
    ) {
        // Must run before the assignments; the local field count tells ViewDataBinding how many
        // observable variables this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.saveButton = saveButton;
        this.contentFrame = contentFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.divider = divider;
        this.iconFive = iconFive;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.numberPicker = numberPicker;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.tvSkip = tvSkip;
    }

}
