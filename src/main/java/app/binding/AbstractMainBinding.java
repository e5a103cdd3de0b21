package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import main.MainViewModel;

/**
 * Holds the views of the main layout for data binding. Each field is set once by the constructor
 * and is read directly by callers.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final View divider;

    public final ImageView icon;

    public final LinearLayout panelTop;

    public final LinearLayout panelBottom;

    public final LinearLayout contentPanel;

    public final LinearLayout toolbarPanel;

    public final LinearLayout footerPanel;

    public final LinearLayout buttonPanel;

    public final LinearLayout bottomPanel;

    public final RelativeLayout headerLayout;

    protected MainViewModel viewModel;

    /**
     * Seven LinearLayout parameters sit side by side, so passing two of them in swapped order
     * still compiles. A subclass call must follow this order by name, not by type.
     */
    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
            View divider, ImageView icon, LinearLayout panelTop, LinearLayout panelBottom,
            LinearLayout contentPanel, LinearLayout toolbarPanel, LinearLayout footerPanel,
            LinearLayout buttonPanel, LinearLayout bottomPanel, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.contentPanel = contentPanel;
        this.toolbarPanel = toolbarPanel;
        this.footerPanel = footerPanel;
        this.buttonPanel = buttonPanel;
        this.bottomPanel = bottomPanel;
        this.headerLayout = headerLayout;
    }
}
