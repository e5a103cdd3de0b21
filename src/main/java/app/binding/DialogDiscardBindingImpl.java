/*
 * Binds the discard dialog. mapBindings collects three slots using VIEW_ID_MAP, slots 1 and 2
 * become the label and value text views, and slot 0 is kept as the root LinearLayout with its tag
 * cleared. There are no variables, so binding work is limited to the dirty word that markDirty
 * sets to 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;

public class DialogDiscardBindingImpl extends DialogDiscardBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.label, 1);
        VIEW_ID_MAP.put(R.id.valueText, 2);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    public DialogDiscardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 3 slots: the root at 0, R.id.label at 1 and R.id.valueText at 2.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, VIEW_ID_MAP));
    }

    private DialogDiscardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 1 is stored as labelText and slot 2 as valueText.
        super(_bindingComponent, _root, 0, (TextView) _bindings[1], (TextView) _bindings[2]);
        mDirtyFlags = -1L;

        this.mRootLayout = (LinearLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; this only ends the pending state.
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
        // Every id and value is accepted and dropped, and true is returned.
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            // Sets the flags to 1, which makes hasPendingBindings true until executeBindings runs.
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
