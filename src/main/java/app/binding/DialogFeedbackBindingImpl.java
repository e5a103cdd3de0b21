/*
 * Binds the feedback dialog by running mapBindings with VIEW_ID_MAP over four slots and casting
 * slots 1 to 3 into an AppCompatEditText and two TextViews for the superclass. The root
 * LinearLayout keeps slot 0 and its tag is cleared. markDirty sets the dirty word to 1 and
 * requests a rebind, executeBindings clears the word, and setVariable returns true for any input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.inputField, 1);
        // R.id.label fills slot 2, which is passed on as hintText.
        VIEW_ID_MAP.put(R.id.label, 2);
        VIEW_ID_MAP.put(R.id.errorText, 3);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    public DialogFeedbackBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 4 is the largest mapped index, 3, plus one.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, VIEW_ID_MAP));
    }

    private DialogFeedbackBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // If the view with R.id.inputField is not an AppCompatEditText, this cast throws
        // ClassCastException during construction.
        super(_bindingComponent, _root, 0, (AppCompatEditText) _bindings[1], (TextView) _bindings[2], (TextView) _bindings[3]);
        mDirtyFlags = -1L;

        this.mRootLayout = (LinearLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; the input, hint and error views are left as they are.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so the id and value are ignored.
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            // The lock is released before requestRebind is called.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
