/*
 * Creates the weight result binding. mapBindings fills twenty slots from the view tree, slots 1 to
 * 19 are cast and passed to the superclass, and the root in slot 0 has its tag cleared before this
 * binding is recorded on it. invalidateAll sets a nonzero dirty flag and schedules a rebind.
 * executeBindings only resets that flag, so no view is written. setVariable sends id 2 to
 * setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bodymetric.ResultWeightViewModel;
import com.elvora.stracker.bodydiary.R;
import com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar;

/**
 * No field holds the root view; the constructor uses slot 0 only to clear its tag.
 */
public class ActivityResultWeightBindingImpl extends ActivityResultWeightBinding {

    /**
     * Maps each view id to its slot; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must equal the bindings indexes cast in the constructor; for example,
        // colorSeekBar at slot 5 is cast to MultiColorSeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerFrame, 1);
        sViewsWithIds.put(R.id.fourthLinearLayout, 2);
        sViewsWithIds.put(R.id.secondLinearLayout, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.colorSeekBar, 5);
        sViewsWithIds.put(R.id.secondImage, 6);
        sViewsWithIds.put(R.id.thirdImage, 7);
        sViewsWithIds.put(R.id.infoText7, 8);
        sViewsWithIds.put(R.id.infoText8, 9);
        sViewsWithIds.put(R.id.infoText9, 10);
        sViewsWithIds.put(R.id.infoText10, 11);
        sViewsWithIds.put(R.id.infoText11, 12);
        sViewsWithIds.put(R.id.infoText12, 13);
        sViewsWithIds.put(R.id.infoText13, 14);
        sViewsWithIds.put(R.id.infoText14, 15);
        sViewsWithIds.put(R.id.infoText16, 16);
        sViewsWithIds.put(R.id.firstButton, 17);
        sViewsWithIds.put(R.id.secondButton, 18);
        sViewsWithIds.put(R.id.thirdButton, 19);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityResultWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is one more than the highest slot in the table (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityResultWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 19 in ascending order, which matches the superclass parameter order.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (MultiColorSeekBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // After the root's mapping tag is cleared, setRootTag records this binding on the root
        // view.
        setRootTag(root);
        // Called last, once every field is assigned, to mark the binding dirty and schedule the
        // first rebind.
        invalidateAll();
    }

    /**
     * Overrides ViewDataBinding's invalidateAll without the annotation, and it is also the method
     * the constructor calls.
     */
    public void invalidateAll() {
        synchronized(this) {
                // 2 is nonzero, and nonzero is all that hasPendingBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released and asks ViewDataBinding to schedule the rebind that
        // calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the lock, so a reset made by executeBindings on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            // A value that is not a ResultWeightViewModel throws ClassCastException, while null is
            // accepted.
            setViewModel((ResultWeightViewModel) variable);
        }
        else {
            // For unknown ids the binding is left unchanged and the method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference.
     */
    public void setViewModel(ResultWeightViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work done; no expression reads the view model, so no view
            // changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed and nothing ever reports a change.
        return false;
    }
}
