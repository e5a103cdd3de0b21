/*
 * Concrete binding that finds the two header text views by id, tags the root and tracks a dirty
 * mask. markDirty sets the mask and executeBindings clears it. The only variable it accepts is
 * stored as the view model. Nothing is written to the views, so the mask only drives
 * hasPendingBindings and rebind requests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import chartheader.ChartHeaderViewModel;
import com.elvora.stracker.bodydiary.R;

public class FragmentAchieveBindingImpl extends FragmentAchieveBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Slot 0 is left for the root layout, so ids start at 1. Slot 1 feeds titleText and slot 2
        // feeds subtitleText.
        VIEW_ID_MAP.put(R.id.chartTitle, 1);
        VIEW_ID_MAP.put(R.id.chartSubtitle, 2);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags;

    public FragmentAchieveBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // An array size of 3 covers the root plus the two mapped text views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, VIEW_ID_MAP));
    }

    private FragmentAchieveBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (TextView) _bindings[1], (TextView) _bindings[2]);
        // The -1 start value is overwritten by markDirty at the end of this constructor. A fresh
        // binding therefore holds 2 until executeBindings runs.
        mDirtyFlags = -1L;

        this.mRootLayout = (ConstraintLayout) _bindings[0];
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
        boolean hasUpdated;
        // Only variable id 2 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if(2 == variableId) {
            hasUpdated = true;
            setViewModel((ChartHeaderViewModel) value);
        } else {
            hasUpdated = false;
        }
        return hasUpdated;
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(ChartHeaderViewModel viewModel) {
        this.viewModel = viewModel;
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
