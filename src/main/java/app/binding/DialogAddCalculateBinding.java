/*
 * Keeps the add-calculate dialog's two icons and two panels as public final fields for data
 * binding. The protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view. No view model field exists.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAddCalculateBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    protected DialogAddCalculateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, ImageView rightIcon, RelativeLayout leftPanel,
            RelativeLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
