/*
 * Holds the language navigation screen's views: a frame, start and end icons, a linear container,
 * a nested RecyclerView and a root RelativeLayout. It also holds a LanguageNavViewModel, and
 * ActivityLanguageNavBindingImpl fills every field from its bindings array.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listhandler.LanguageNavViewModel;

/**
 * Typed view references for the language screen plus the LanguageNavViewModel variable, filled by the subclass from
 * the bindings array.
 */
public abstract class ActivityLanguageNavBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.ImageView iconStart;
    public final android.widget.ImageView iconEnd;
    public final android.widget.LinearLayout linearContainer;
    public final androidx.recyclerview.widget.RecyclerView nestedRecycler;
    public final android.widget.RelativeLayout layoutRoot;
    /**
     * Set by ActivityLanguageNavBindingImpl.setHandler and not read in this class.
     */
    protected LanguageNavViewModel mHandler;

    /**
     * ActivityLanguageNavBindingImpl's casts must follow this parameter order, since each position
     * takes one fixed array slot; a swap either throws on the cast or binds the wrong view.
     */
    protected ActivityLanguageNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer, android.widget.ImageView iconStart, android.widget.ImageView iconEnd, android.widget.LinearLayout linearContainer
        , androidx.recyclerview.widget.RecyclerView nestedRecycler, android.widget.RelativeLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.linearContainer = linearContainer;
        this.nestedRecycler = nestedRecycler;
        this.layoutRoot = layoutRoot;
    }
}
