/*
 * Builds the settings screen binding from an inflated root. ViewDataBinding.mapBindings collects
 * views into a 12-slot array, and the private constructor casts each slot into a superclass field.
 * Construction clears the tags on the container and the root, registers the root tag and calls
 * markDirty, which sets the dirty word and requests a rebind. When that rebind runs,
 * executeBindings only resets the word to zero, so no view is written and hasPendingBindings turns
 * false. setVariable routes id 2 into setViewModel, which stores the model without marking
 * anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import main.SettingsViewModel;
import com.elvora.stracker.bodydiary.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Each index here must agree with the cast used for that slot in the private constructor.
        // For example, R.id.panelTop maps to 9, and slot 9 is passed on as llAbout.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider, 2);
        VIEW_ID_MAP.put(R.id.header, 3);
        VIEW_ID_MAP.put(R.id.icon, 4);
        VIEW_ID_MAP.put(R.id.contentPanel, 5);
        VIEW_ID_MAP.put(R.id.footerPanel, 6);
        VIEW_ID_MAP.put(R.id.panelBottom, 7);
        VIEW_ID_MAP.put(R.id.buttonPanel, 8);
        VIEW_ID_MAP.put(R.id.panelTop, 9);
        VIEW_ID_MAP.put(R.id.bottomPanel, 10);
        VIEW_ID_MAP.put(R.id.toolbarPanel, 11);
    }

    /**
     * The root view taken from slot 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mRootLayout;

    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    public ActivitySettingsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 12 is the highest index used, 11, plus one. Slots 0 and 1 have no VIEW_ID_MAP entry; the
        // constructor reads them as the root ConstraintLayout and the FrameLayout container.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, VIEW_ID_MAP));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order does not follow parameter order. For example, slot 7 becomes
        // llEditFirstWeight, slot 11 becomes llPrivacyPolicy and slot 3 becomes headerLayout.
        super(_bindingComponent, _root, 0, (FrameLayout) _bindings[1], (View) _bindings[2], (ImageView) _bindings[4], (LinearLayout) _bindings[9], (LinearLayout) _bindings[7], (LinearLayout) _bindings[5], (LinearLayout) _bindings[11], (LinearLayout) _bindings[6], (LinearLayout) _bindings[8], (LinearLayout) _bindings[10], (RelativeLayout) _bindings[3]);
        // The -1 (all bits set) is overwritten when markDirty runs at the end of the constructor,
        // so the flags read 2 once construction finishes.
        mDirtyFlags = -1L;

        // Clears the container's tag after its view has been collected; the root layout gets the
        // same treatment below.
        this.container.setTag(null);
        this.mRootLayout = (ConstraintLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        // Runs after every field is assigned; markDirty then sets the flags to 2 and requests the
        // first rebind.
        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags to 0 is the only work done, so a rebind changes no view.
        // hasPendingBindings reads false afterwards until markDirty runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, such as the 2 set by markDirty.
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean hasUpdated;
        // Only variable id 2 is accepted. Any other id returns false and leaves the view model
        // unchanged, and a value that is not a SettingsViewModel throws ClassCastException.
        if(2 == variableId) {
            hasUpdated = true;
            setViewModel((SettingsViewModel) value);
        } else {
            hasUpdated = false;
        }
        return hasUpdated;
    }

    public void markDirty() {
        synchronized (this) {
            // Sets the flags to exactly 2 rather than adding a bit, so any earlier value is
            // replaced.
            this.mDirtyFlags = 2L;
        }
        // requestRebind is called after the lock is released, once the flags are set.
        requestRebind();
    }

    public void setViewModel(SettingsViewModel viewModel) {
        // Only stores the reference. The dirty flags are not touched, so no rebind follows from
        // this call alone.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * The superclass was given a local field count of 0, and this returns false for any field
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
