/*
 * Binds the weight chart layout: mapBindings resolves the root NestedScrollView and thirty-three
 * child views by id, and the private constructor hands them to FragmentWeightBinding in its
 * parameter order. A dirty flag under the instance lock tells the data binding runtime whether a
 * rebind is pending. The constructor marks the binding dirty and requests a rebind, and
 * executeBindings then only clears the flag. A WeightChartViewModel passed through setVariable is
 * stored without triggering another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;
import weightchart.WeightChartViewModel;

public class FragmentWeightBindingImpl extends FragmentWeightBinding {

    /**
     * Slot numbers do not follow the id names: chartText1 is slot 11, chartText8 slot 5 and
     * chartText9 slot 33; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barChart, 1);
        sViewsWithIds.put(R.id.rowBlue, 2);
        sViewsWithIds.put(R.id.rowRed, 3);
        sViewsWithIds.put(R.id.rowAlpha, 4);
        sViewsWithIds.put(R.id.chartText8, 5);
        sViewsWithIds.put(R.id.chartText15, 6);
        sViewsWithIds.put(R.id.rowGreen, 7);
        sViewsWithIds.put(R.id.chartIconRight, 8);
        sViewsWithIds.put(R.id.seekBarWidth, 9);
        sViewsWithIds.put(R.id.chartIconLeft, 10);
        sViewsWithIds.put(R.id.chartText1, 11);
        sViewsWithIds.put(R.id.chartText4, 12);
        sViewsWithIds.put(R.id.chartText5, 13);
        sViewsWithIds.put(R.id.chartText6, 14);
        sViewsWithIds.put(R.id.chartText2, 15);
        sViewsWithIds.put(R.id.chartText3, 16);
        sViewsWithIds.put(R.id.chartContainer, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.chartText22, 19);
        sViewsWithIds.put(R.id.chartText19, 20);
        sViewsWithIds.put(R.id.chartText12, 21);
        sViewsWithIds.put(R.id.chartText23, 22);
        sViewsWithIds.put(R.id.chartText20, 23);
        sViewsWithIds.put(R.id.chartText13, 24);
        sViewsWithIds.put(R.id.chartText21, 25);
        sViewsWithIds.put(R.id.chartText11, 26);
        sViewsWithIds.put(R.id.chartText18, 27);
        sViewsWithIds.put(R.id.chartText17, 28);
        sViewsWithIds.put(R.id.chartText10, 29);
        sViewsWithIds.put(R.id.chartText14, 30);
        sViewsWithIds.put(R.id.chartText7, 31);
        sViewsWithIds.put(R.id.chartText16, 32);
        sViewsWithIds.put(R.id.chartText9, 33);
    }

    private final androidx.core.widget.NestedScrollView scrollContainer;

    /**
     * Starts as -1, every bit set, so the binding is pending from creation; the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 slots: the root plus the 33 ids in the table, whose highest slot is 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private FragmentWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: chart (1), container (17),
        // left and right icons (10, 8), divider (18), rows red, green, blue, alpha (3, 7, 2, 4),
        // seek bar (9), then chartText1 to chartText23 by number, e.g. chartText1 from slot 11,
        // chartText2 from 15, chartText7 from 31. Reordering this list or the table sends a view
        // to the wrong field or fails a cast.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[1]
                , (ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
        );
        // Slot 0 is the root; its tag is cleared before setRootTag records this binding on it.
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 under the lock and asks for a rebind; the constructor calls
     * this too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is cast to WeightChartViewModel, so a wrong type throws ClassCastException and null
        // is stored; other ids return false.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((WeightChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores only: no flag is set and no rebind requested.
     */
    public void setViewModel(WeightChartViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
