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
public abstract class PickerBinding extends ViewDataBinding {
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView valueText;
    public final android.widget.FrameLayout overlayFrame;
    public final android.widget.ImageView iconUp;
    public final android.widget.ImageView iconDown;
    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconRight;
    public final android.widget.ImageView iconStart;
    public final android.widget.ImageView iconEnd;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout buttonRow;
    public final android.widget.LinearLayout footerRow;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.shawnlin.numberpicker.NumberPicker numberPicker;
    public final android.widget.RelativeLayout panelLayout;
    public final android.widget.SeekBar seekBarMin;
    public final android.widget.SeekBar seekBarMax;

    /**
     * Declared here but only assigned by subclass setters.
     */
    protected SettingsModel viewModel;

    /**
     * Parameter order differs from field order. The four texts come first, then the overlay, the
     * six icons, the two rows, scroll view, picker, panel and the two seek bars. label1 to label6
     * come last. The many same-typed TextViews and ImageViews mean a swapped argument still
     * compiles, so callers must follow this exact order.
     */
    protected PickerBinding(Object _bindingComponent, View _root,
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
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.valueText = valueText;
        this.overlayFrame = overlayFrame;
        this.iconUp = iconUp;
        this.iconDown = iconDown;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.headerLayout = headerLayout;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.scrollView = scrollView;
        this.numberPicker = numberPicker;
        this.panelLayout = panelLayout;
        this.seekBarMin = seekBarMin;
        this.seekBarMax = seekBarMax;
    }
}
