/*
 * Holds final, typed references to the profile save dialog's eleven views, each set once by the
 * constructor. ProfileSaveDlgBindingImpl maps each view from its bindings array by position and
 * passes a local field count of 0, since nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the profile save dialog. It declares no variables, so only views are held.
 */
public abstract class ProfileSaveDlgBinding extends ViewDataBinding {
    /**
     * Slot 1 in ProfileSaveDlgBindingImpl, found by tag rather than by id; its tag is cleared
     * after construction.
     */
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView headerIcon;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * Filled from the view with id icon (slot 4), so that view must be a TextView or the cast in
     * ProfileSaveDlgBindingImpl fails.
     */
    public final android.widget.TextView actionText;
    public final android.widget.TextView badgeText;
    /**
     * Typed as a plain View because only the base View type is needed to hold it.
     */
    public final View divider;
    public final android.widget.TextView tvProfileAddTargetWeight;
    public final android.widget.TextView tvAdvice;
    public final View layoutNative;

    /**
     * Argument order, not name, decides which view each field gets; for example, titleText
     * receives slot 7, header_title_text.
     */
    protected ProfileSaveDlgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout, android.widget.ImageView headerIcon, android.widget.RelativeLayout headerLayout, android.widget.TextView titleText
        , android.widget.TextView subtitleText, android.widget.TextView actionText, android.widget.TextView badgeText, View divider
        , android.widget.TextView tvProfileAddTargetWeight, android.widget.TextView tvAdvice, View layoutNative
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.headerIcon = headerIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.divider = divider;
        this.tvProfileAddTargetWeight = tvProfileAddTargetWeight;
        this.tvAdvice = tvAdvice;
        this.layoutNative = layoutNative;
    }

}
