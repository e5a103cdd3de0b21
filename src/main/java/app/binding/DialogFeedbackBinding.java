/*
 * Keeps the feedback dialog's editable input field and its hint and error text views as public
 * final fields. The protected constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores the three views in that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;

    public final TextView hintText;

    public final TextView errorText;

    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputField, TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.hintText = hintText;
        this.errorText = errorText;
    }
}
