/*
 * Declares the splash screen's views as public final fields, including a Lottie animation view and
 * a CustomSeekbarSplash, along with a protected SplashViewModel reference. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores each view it is given. It does not check the views for null. The view model is not
 * part of the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvora.stracker.bodydiary.ui.splash.SplashViewModel;
import com.period.tracker.calendar.popular.womancalendar.util.custom_view.CustomSeekbarSplash;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final LottieAnimationView splashAnimation;

    public final LinearLayout loadingPanel;

    public final LinearLayout footerPanel;

    public final CustomSeekbarSplash progressSeekBar;

    public final RelativeLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView versionText;

    /**
     * Starts as null, and ActivitySplashBindingImpl assigns it in setViewModel.
     */
    protected SplashViewModel viewModel;

    /**
     * Parameters arrive in field order, and each is copied into the field of the same name. Which
     * layout view ends up in each field depends on the subclass's slot casts.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, LottieAnimationView splashAnimation, LinearLayout loadingPanel,
            LinearLayout footerPanel, CustomSeekbarSplash progressSeekBar, RelativeLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.splashAnimation = splashAnimation;
        this.loadingPanel = loadingPanel;
        this.footerPanel = footerPanel;
        this.progressSeekBar = progressSeekBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
    }
}
