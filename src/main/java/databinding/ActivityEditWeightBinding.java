/*
 * Abstract data-binding base that stores twenty-four view references as public final fields, plus
 * an EditWeightViewModel slot. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then copies each remaining view argument into one field, in
 * argument order. Nothing in this class reads the fields or the model, so the model stays null
 * until something outside sets it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import player.EditWeightViewModel;

/**
 * Base for the edit-weight layout. It holds the public view references that ActivityEditWeightBindingImpl hands over
 * from its mapped slots, plus the model it is given.
 */
public abstract class ActivityEditWeightBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView tvTitle;
    public final TextView tvWeightUnit;
    public final TextView tvDate;
    /**
     * Typed as TextView, not EditText, so only TextView methods are reachable without a cast.
     */
    public final TextView edtWeight;
    public final TextView tvFirstMeasure;
    public final FrameLayout frNativeAds;
    public final ImageView ivBack;
    public final ImageView ivSelectDate;
    public final RelativeLayout menuLayout;
    public final LinearLayout llSaveEdit;
    public final LinearLayout llDeleteWeight;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout bottomBar;
    /**
     * The four seek bars are filled from the four SeekBar arguments in order: volume, brightness,
     * speed, then progress.
     */
    public final SeekBar seekBarWeight;
    public final SeekBar seekBarFirstMeasure;
    public final SeekBar seekBarSecondMeasure;
    public final SeekBar seekBarThirdMeasure;
    public final TextView tvSecondMeasure;
    public final TextView tvThirdMeasure;
    public final TextView btnUnitKg;
    public final TextView btnUnitLb;
    public final TextView btnUnitCm;
    public final TextView btnUnitFt;
    /**
     * Set through ActivityEditWeightBindingImpl.setModel and never read in this class.
     */
    protected EditWeightViewModel model;

    /**
     * Fields are filled by argument position, not by parameter name. For example, subtitleText
     * goes to tvWeightUnit, authorText to edtWeight, coverImage to ivBack, leftColumn to
     * llSaveEdit, volumeSeekBar to seekBarWeight and chapterText to btnUnitKg. A caller must pass
     * the views in this order. Swapping two views of the same type still compiles but binds the
     * wrong view.
     */
    protected ActivityEditWeightBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView dateText, TextView authorText, TextView summaryText, FrameLayout coverFrame, ImageView coverImage, ImageView avatarImage, RelativeLayout menuLayout, LinearLayout leftColumn, LinearLayout rightColumn, ConstraintLayout rootLayout, RelativeLayout bottomBar, SeekBar volumeSeekBar, SeekBar brightnessSeekBar, SeekBar speedSeekBar, SeekBar progressSeekBar, TextView timeText, TextView durationText, TextView chapterText, TextView bitrateText, TextView resolutionText, TextView statusText) {
        // Runs before the assignments, as Java requires; the count tells ViewDataBinding how many
        // observable local fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.tvTitle = titleText;
        this.tvWeightUnit = subtitleText;
        this.tvDate = dateText;
        this.edtWeight = authorText;
        this.tvFirstMeasure = summaryText;
        this.frNativeAds = coverFrame;
        this.ivBack = coverImage;
        this.ivSelectDate = avatarImage;
        this.menuLayout = menuLayout;
        this.llSaveEdit = leftColumn;
        this.llDeleteWeight = rightColumn;
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.seekBarWeight = volumeSeekBar;
        this.seekBarFirstMeasure = brightnessSeekBar;
        this.seekBarSecondMeasure = speedSeekBar;
        this.seekBarThirdMeasure = progressSeekBar;
        this.tvSecondMeasure = timeText;
        this.tvThirdMeasure = durationText;
        this.btnUnitKg = chapterText;
        this.btnUnitLb = bitrateText;
        this.btnUnitCm = resolutionText;
        this.btnUnitFt = statusText;
    }
}
