/*
 * Maps the BMI result layout into ten slots, casts slots 1 to 9 into the superclass's view fields
 * and keeps slot 0 as the root LinearLayout. invalidateAll sets the dirty flag and requests a
 * rebind, and executeBindings clears the flag again. hasPendingBindings reports whether the flag
 * is nonzero. setVariable routes id 2 to setViewModel, which only stores the reference.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvora.stracker.bodydiary.R;
import resultbmi.ResultBmiViewModel;

/**
 * Binding for activity_result_bmi_activity. Fills the inherited view fields from the mapped slots
 * and stores the view model; no view is written by executeBindings.
 */
public class ActivityResultBmiActivityBindingImpl extends ActivityResultBmiActivityBinding {
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so bindings are already pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must equal the bindings indexes cast in the private constructor; for
        // example, progressBar at slot 5 is cast to ProgressBar.
        sViewsWithIds.put(R.id.contentFrame, 1);
        sViewsWithIds.put(R.id.unitText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivHome, 7);
        sViewsWithIds.put(R.id.llRecalculate, 8);
        sViewsWithIds.put(R.id.llDiscard, 9);
    }

    public ActivityResultBmiActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: the root at 0 plus the nine ids, the highest of which is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityResultBmiActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, once all fields have been set.
        this.invalidateAll();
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
            // The flag is read under the same monitor that invalidateAll and executeBindings write
            // under.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means bindings are pending, and this class always stores 2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, as in every other binding of the app.
        if (2 == variableId) {
            // A value that is not a ResultBmiViewModel throws ClassCastException, while null is
            // stored as is.
            this.setViewModel((ResultBmiViewModel) variable);
            return true;
        }
        // For any other id the binding is left unchanged, and the caller learns that the variable
        // is not on this layout.
        return false;
    }

    public void setViewModel(ResultBmiViewModel viewModel) {
        // No flag is set and no rebind is requested, so no view changes.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no change reports back.
        return false;
    }
}
