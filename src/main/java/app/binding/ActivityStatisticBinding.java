/*
 * Holds the statistics screen's views, among them a ViewPager2, as public final fields alongside a
 * protected StatisticViewModel reference. The protected constructor passes the binding component,
 * root and local field count to ViewDataBinding. It then copies the views into fields, storing
 * some parameters under different names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pager.StatisticViewModel;

public abstract class ActivityStatisticBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final View divider;

    public final ImageView ivBack;

    public final ImageView ivShowFilter;

    public final RelativeLayout headerLayout;

    public final LinearLayout llBmi;

    public final LinearLayout panelCenter;

    public final LinearLayout llWeight;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager2 pager;

    protected StatisticViewModel viewModel;

    /**
     * Parameters follow the order the subclass casts slots in, not the order the fields are
     * declared in.
     */
    protected ActivityStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, View divider, ImageView imageStart, ImageView imageEnd,
            RelativeLayout headerLayout, LinearLayout panelLeft, LinearLayout panelCenter,
            LinearLayout panelRight, TextView titleText, TextView subtitleText, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        // The image parameters are renamed when stored: imageStart becomes ivBack and imageEnd
        // becomes ivShowFilter.
        this.ivBack = imageStart;
        this.ivShowFilter = imageEnd;
        this.headerLayout = headerLayout;
        // panelLeft is stored as llBmi, and panelRight below is stored as llWeight; panelCenter
        // keeps its name.
        this.llBmi = panelLeft;
        this.panelCenter = panelCenter;
        this.llWeight = panelRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }
}
