/*
 * Binds the add-calculate dialog by having mapBindings collect five slots under VIEW_ID_MAP and
 * casting them into the superclass fields, with the root kept as a LinearLayout. The binding has
 * no variables, so setVariable returns true for every id and stores nothing. executeBindings only
 * clears the dirty word that markDirty sets to 1, and hasPendingBindings reports whether that word
 * is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;

public class DialogAddCalculateBindingImpl extends DialogAddCalculateBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rightPanel, 1);
        VIEW_ID_MAP.put(R.id.rightIcon, 2);
        VIEW_ID_MAP.put(R.id.leftPanel, 3);
        VIEW_ID_MAP.put(R.id.leftIcon, 4);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    public DialogAddCalculateBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 5 slots: indices 1 to 4 come from VIEW_ID_MAP, and slot 0 holds the root.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, VIEW_ID_MAP));
    }

    private DialogAddCalculateBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order differs from parameter order: slot 4 becomes leftIcon, slot 2 rightIcon, slot
        // 3 leftPanel and slot 1 rightPanel.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[4], (ImageView) _bindings[2], (RelativeLayout) _bindings[3], (RelativeLayout) _bindings[1]);
        // Replaced by 1 when markDirty runs at the end of the constructor.
        mDirtyFlags = -1L;

        // If the root is not a LinearLayout, this cast throws ClassCastException.
        this.mRootLayout = (LinearLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Ignores both arguments, so the result does not show whether the id is known.
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            // The value here is 1, where the view-model bindings use 2; any nonzero value reads as
            // pending.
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
