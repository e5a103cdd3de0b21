/*
 * Binds the date selection dialog. mapBindings fills a two-slot array: slot 1 is cast to the
 * CustomCalendarView passed to the superclass, and slot 0 is kept as the root LinearLayout with
 * its tag cleared. The binding has no variables, so setVariable always returns true. markDirty,
 * executeBindings and hasPendingBindings only set, clear and test a dirty word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.utils.view.CustomCalendarView;

import com.elvora.stracker.bodydiary.R;

public class DialogSelectDateBindingImpl extends DialogSelectDateBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.calendarView, 1);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    public DialogSelectDateBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Two slots: the root at 0 and R.id.calendarView at 1.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_ID_MAP));
    }

    private DialogSelectDateBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // If the view with R.id.calendarView is not a CustomCalendarView, this cast throws
        // ClassCastException.
        super(_bindingComponent, _root, 0, (CustomCalendarView) _bindings[1]);
        mDirtyFlags = -1L;

        this.mRootLayout = (LinearLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(_root);
        // Sets the flags to 1 and requests the first rebind, which only clears them.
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
            // Any nonzero value, such as the 1 set by markDirty, reports a pending rebind.
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // True is returned even for ids this binding does not know.
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            // Every call sets the same value, 1, whatever the flags held before.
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
