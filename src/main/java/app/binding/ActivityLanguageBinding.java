/*
 * Holds the views of a list screen: a frame, a list container with its RecyclerView, and an
 * empty-state layout with an icon and text. ActivityLanguageBindingImpl fills these views from the
 * inflated bindings array, and it also holds a LanguageViewModel variable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pages.LanguageViewModel;

/**
 * Holds typed references to the page list views plus the LanguageViewModel variable. Subclasses fill
 * these fields from the inflated bindings array.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.ImageView emptyIcon;
    public final android.widget.TextView emptyText;
    /**
     * Written by ActivityLanguageBindingImpl.setHandler and not read in this class.
     */
    protected LanguageViewModel mHandler;

    /**
     * The parameter order fixes which array slot each cast in ActivityLanguageBindingImpl must
     * supply; a swap either throws on the cast or binds the wrong view.
     */
    protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer, android.widget.LinearLayout listContainer, RecyclerView recyclerView, android.widget.RelativeLayout emptyLayout
        , android.widget.ImageView emptyIcon, android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }
}
