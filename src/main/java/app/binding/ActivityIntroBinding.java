package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import intro.IntroViewModel;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Base for the onboarding layout. It holds the pager, its frame, the dots indicator, the
 * navigation bar and the skip button, supplied by ActivityIntroBindingImpl.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
    public final FrameLayout pagerFrame;
    public final DotsIndicator pageIndicator;
    public final RelativeLayout navigationBar;
    public final ConstraintLayout rootLayout;
    public final TextView skipButton;
    public final ViewPager2 pager;
    protected IntroViewModel onboardingModel;

    /**
     * This parameter order fixes where each cast slot in ActivityIntroBindingImpl must go; a swap either
     * throws on the cast or binds the wrong view.
     */
    protected ActivityIntroBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout pagerFrame, DotsIndicator pageIndicator, RelativeLayout navigationBar, ConstraintLayout rootLayout, TextView skipButton, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.pagerFrame = pagerFrame;
        this.pageIndicator = pageIndicator;
        this.navigationBar = navigationBar;
        this.rootLayout = rootLayout;
        this.skipButton = skipButton;
        this.pager = pager;
    }
}
