package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import history.HistoryViewModel;

/**
 * Base for the history layout. It holds the public view references supplied by ActivityHistoryBindingImpl and
 * the HistoryViewModel it is given.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    public final FrameLayout containerFrame;
    public final View overlayView;
    public final ImageView coverImage;
    public final RelativeLayout toolbarLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final TextView pageCountText;
    public final ViewPager2 pager;
    /**
     * Written by ActivityHistoryBindingImpl.setModel and not read in this class.
     */
    protected HistoryViewModel readerModel;

    /**
     * ActivityHistoryBindingImpl's slot casts must follow this parameter order; a swap either throws on the
     * cast or binds the wrong view.
     */
    protected ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerFrame, View overlayView, ImageView coverImage, RelativeLayout toolbarLayout, LinearLayout contentLayout, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView pageCountText, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.overlayView = overlayView;
        this.coverImage = coverImage;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.pageCountText = pageCountText;
        this.pager = pager;
    }
}
