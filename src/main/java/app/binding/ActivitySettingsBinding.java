/*
 * Declares the settings screen's views as public final fields for data binding, plus a protected
 * SettingsViewModel reference. A subclass passes views it has already found into the protected
 * constructor. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view. The view model is not a constructor argument, so it
 * stays null until a subclass assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import main.SettingsViewModel;

/**
 * Holds the views of the settings layout for data binding. Each field is set once by the constructor
 * and is read directly by callers.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final View divider;

    public final ImageView ivBack;

    public final LinearLayout llAbout;

    public final LinearLayout llEditFirstWeight;

    public final LinearLayout llLanguage;

    public final LinearLayout llPrivacyPolicy;

    public final LinearLayout llProfile;

    public final LinearLayout llRateUs;

    public final LinearLayout llShare;

    public final RelativeLayout headerLayout;

    /**
     * Not assigned by the constructor; it stays null until a subclass stores a model here.
     */
    protected SettingsViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same name, so the caller decides which
     * found view becomes which field.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
            View divider, ImageView ivBack, LinearLayout llAbout, LinearLayout llEditFirstWeight,
            LinearLayout llLanguage, LinearLayout llPrivacyPolicy, LinearLayout llProfile,
            LinearLayout llRateUs, LinearLayout llShare, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.ivBack = ivBack;
        this.llAbout = llAbout;
        this.llEditFirstWeight = llEditFirstWeight;
        this.llLanguage = llLanguage;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llProfile = llProfile;
        this.llRateUs = llRateUs;
        this.llShare = llShare;
        this.headerLayout = headerLayout;
    }
}
