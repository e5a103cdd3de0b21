/*
 * Defines the typed view references that ActivityAddWeightFirstBindingImpl resolves from a 36-slot
 * array and passes in once. Each public field points at one view for the life of the binding, so
 * code can reach views without looking them up by id. Only the subclass setter fills the view
 * model later; this constructor never touches it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import addweight.AddWeightFirstViewModel;

/**
 * Abstract holder for 36 views and the view model. A subclass resolves every view and passes it in
 * once; the fields are final.
 */
public abstract class ActivityAddWeightFirstBinding extends ViewDataBinding {
    /**
     * Filled from slot 0, which the id table does not list; the subclass casts it to LinearLayout
     * and clears its tag after super returns.
     */
    public final android.widget.LinearLayout headerLayout;
    /**
     * The labels are declared in text order (1, 10, 11, 12, 13, 2, 3, 4, then 5 to 9). That
     * matches the parameter list only up to label4. Their slots are scattered too: label1 is slot
     * 8, label10 is slot 20 and label2 is slot 28.
     */
    public final android.widget.TextView label1;
    public final android.widget.TextView label10;
    public final android.widget.TextView label11;
    public final android.widget.TextView label12;
    public final android.widget.TextView label13;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;
    public final android.widget.TextView label7;
    public final android.widget.TextView label8;
    public final android.widget.TextView label9;
    /**
     * titleView through genderView take slots 17, 21, 23, 25, 3, 10, 15 and 30 in that order, and
     * are passed as one run after label9.
     */
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView countView;
    public final android.widget.TextView weightView;
    public final android.widget.TextView heightView;
    public final android.widget.TextView ageView;
    public final android.widget.TextView genderView;
    /**
     * Slot 1, the second view with no id-table entry; like headerLayout, its tag is cleared by the
     * subclass.
     */
    public final android.widget.FrameLayout overlayFrame;
    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconRight;
    public final android.widget.RelativeLayout panelLayout;
    public final android.widget.LinearLayout buttonRow;
    /**
     * Comes from slot 18 of the id table, not from slot 0, and must be a ConstraintLayout or the
     * subclass cast throws ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    public final android.widget.RelativeLayout footerPanel;
    /**
     * The six seek bars take slots 11, 22, 24, 26, 16 and 31 and stay together in the same order
     * in the parameter list, so swapping two of them still compiles.
     */
    public final android.widget.SeekBar seekBarRed;
    public final android.widget.SeekBar seekBarGreen;
    public final android.widget.SeekBar seekBarBlue;
    public final android.widget.SeekBar seekBarAlpha;
    public final android.widget.SeekBar seekBarWidth;
    public final android.widget.SeekBar seekBarHeight;
    /**
     * The last parameter and the highest slot, 35, which is why the subclass sizes its binding
     * array at 36.
     */
    public final android.widget.TextView tvDate;

    /**
     * This class only declares the field. Subclasses assign it through their own setter.
     */
    protected AddWeightFirstViewModel viewModel;

    /**
     * Parameter order differs from field order. After seekBarHeight come label5 to label9, then
     * titleView through genderView. Subclasses pass arguments by position, and most of them are
     * TextViews. Swapping two of them still compiles but binds the wrong view, so any change here
     * must be mirrored in every subclass call.
     */
    protected ActivityAddWeightFirstBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, android.widget.LinearLayout headerLayout, android.widget.TextView label1,
                              android.widget.TextView label10, android.widget.TextView label11, android.widget.TextView label12, android.widget.TextView label13,
                              android.widget.TextView label2, android.widget.TextView label3, android.widget.TextView label4,
                              android.widget.FrameLayout overlayFrame,android.widget.ImageView iconLeft,
                              android.widget.ImageView iconRight,android.widget.RelativeLayout panelLayout,
                              android.widget.LinearLayout buttonRow,ConstraintLayout rootLayout,
                              android.widget.RelativeLayout footerPanel,android.widget.SeekBar seekBarRed,
                              android.widget.SeekBar seekBarGreen,android.widget.SeekBar seekBarBlue,
                              android.widget.SeekBar seekBarAlpha,android.widget.SeekBar seekBarWidth,
                              android.widget.SeekBar seekBarHeight, android.widget.TextView label5,
                              android.widget.TextView label6, android.widget.TextView label7, android.widget.TextView label8,
                              android.widget.TextView label9,
                              android.widget.TextView titleView,  android.widget.TextView subtitleView,
                              android.widget.TextView dateView, android.widget.TextView countView,
                              android.widget.TextView weightView, android.widget.TextView heightView,
                              android.widget.TextView ageView, android.widget.TextView genderView,
                              android.widget.TextView tvDate) {
        // The subclass passes 0 for the local field count, so nothing is observed and
        // onFieldChange has no fields to report.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order has no effect; each field is set exactly once from its own parameter.
        this.headerLayout = headerLayout;
        this.label1 = label1;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.countView = countView;
        this.weightView = weightView;
        this.heightView = heightView;
        this.ageView = ageView;
        this.genderView = genderView;
        this.overlayFrame = overlayFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.panelLayout = panelLayout;
        this.buttonRow = buttonRow;
        this.rootLayout = rootLayout;
        this.footerPanel = footerPanel;
        this.seekBarRed = seekBarRed;
        this.seekBarGreen = seekBarGreen;
        this.seekBarBlue = seekBarBlue;
        this.seekBarAlpha = seekBarAlpha;
        this.seekBarWidth = seekBarWidth;
        this.seekBarHeight = seekBarHeight;
        this.tvDate = tvDate;
    }
}
