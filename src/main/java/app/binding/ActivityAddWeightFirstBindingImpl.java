/*
 * Concrete binding for the first add-weight layout. The 34 ids in the table take slots 2 to 35,
 * slots 0 and 1 come from binding tags, and the private constructor casts all 36 slots into the
 * parent's fields in the parent's parameter order. The view model is stored by setViewModel but
 * never read in this class. executeBindings only clears the dirty flag that invalidateAll sets.
 * The dirty-flag lifecycle is the same as in the other binding implementations: -1 at creation,
 * 0x2 after invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;
import addweight.AddWeightFirstViewModel;

public class ActivityAddWeightFirstBindingImpl extends ActivityAddWeightFirstBinding {

    /**
     * Each resource id maps to one slot. Slots 2 to 35 each appear once, and 0 and 1 are kept for
     * the tagged root and frame.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconLeft, 2);
        sViewsWithIds.put(R.id.weightView, 3);
        sViewsWithIds.put(R.id.footerPanel, 4);
        sViewsWithIds.put(R.id.label6, 5);
        sViewsWithIds.put(R.id.iconRight, 6);
        sViewsWithIds.put(R.id.label11, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.label7, 9);
        sViewsWithIds.put(R.id.heightView, 10);
        sViewsWithIds.put(R.id.seekBarRed, 11);
        sViewsWithIds.put(R.id.label3, 12);
        sViewsWithIds.put(R.id.label13, 13);
        sViewsWithIds.put(R.id.label8, 14);
        sViewsWithIds.put(R.id.ageView, 15);
        sViewsWithIds.put(R.id.seekBarWidth, 16);
        sViewsWithIds.put(R.id.titleView, 17);
        sViewsWithIds.put(R.id.rootLayout, 18);
        sViewsWithIds.put(R.id.label12, 19);
        sViewsWithIds.put(R.id.label10, 20);
        sViewsWithIds.put(R.id.subtitleView, 21);
        sViewsWithIds.put(R.id.seekBarGreen, 22);
        sViewsWithIds.put(R.id.dateView, 23);
        sViewsWithIds.put(R.id.seekBarBlue, 24);
        sViewsWithIds.put(R.id.countView, 25);
        sViewsWithIds.put(R.id.seekBarAlpha, 26);
        sViewsWithIds.put(R.id.label4, 27);
        sViewsWithIds.put(R.id.label2, 28);
        sViewsWithIds.put(R.id.label9, 29);
        sViewsWithIds.put(R.id.genderView, 30);
        sViewsWithIds.put(R.id.seekBarHeight, 31);
        sViewsWithIds.put(R.id.buttonRow, 32);
        sViewsWithIds.put(R.id.label5, 33);
        sViewsWithIds.put(R.id.panelLayout, 34);
        sViewsWithIds.put(R.id.tvDate, 35);
    }

    /**
     * Pending from construction: -1 stays nonzero until executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddWeightFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 equals the highest slot in the table (35) plus one. Adding an id without raising this
        // makes its cast index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    /**
     * There are six SeekBars in a row in the super call: slots 11, 22, 24, 26, 16 and 31, which
     * the table gives to seekBarRed, seekBarGreen, seekBarBlue, seekBarAlpha, seekBarWidth and
     * seekBarHeight, in that order. The last argument is slot 35, id tvDate. A cast that doesn't
     * match the view's class in the layout throws ClassCastException during construction.
     */
    private ActivityAddWeightFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivityAddWeightFirstBinding's parameter list, not field order. For example,
        // seekBarRed sits at slot 11 and is passed as bindings[11], just after footerPanel's
        // bindings[4].
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            );
        // These two views were found through binding tags. Clearing the tags leaves neither view
        // with a mapping tag after construction.
        this.headerLayout.setTag(null);
        this.overlayFrame.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, which is all hasPendingBindings checks.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later, not right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction and after each invalidateAll, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts true and is turned false for an unknown id.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            // The cast throws ClassCastException for a non-null object of another class. Null
            // passes and clears the model.
            setViewModel((AddWeightFirstViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddWeightFirstViewModel ViewModel) {
        // Stores the model only. It sets no dirty flag and schedules no rebind, so views are not
        // refreshed by this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state. No view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so there is never a change to handle.
        return false;
    }
}
