/*
 * Base binding for a layout with one TextView, message, and one BannerViewModel variable; the
 * subclass stores bannerModel and fills message from it when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import banner.BannerViewModel;

public abstract class LayoutItemTestBinding extends ViewDataBinding {
    public final TextView message;
    protected BannerViewModel bannerModel;

    protected LayoutItemTestBinding(Object bindingComponent, View root, int localFieldCount, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
    }
}
