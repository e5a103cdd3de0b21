/*
 * Keeps the discard dialog's two text views, a label and a value, as public final fields. The
 * protected constructor hands the binding component, root and local field count to ViewDataBinding
 * before storing them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDiscardBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    protected DialogDiscardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
