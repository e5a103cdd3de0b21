package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ids.ViewIds;
import app.weightchart.ResultBmiViewModel;

public class ChartBindingImpl extends ChartBinding {

    /**
     * Every slot from 1 to 33 comes from this table; only slot 0, the root, is not listed. Note
     * that the seekBarWidth id fills slot 9, which the constructor casts to MultiColorSeekBar.
     * chartIconLeft and chartIconRight fill slots 10 and 8, not in text order.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.barChart, 1);
        sViewsWithIds.put(ViewIds.rowBlue, 2);
        sViewsWithIds.put(ViewIds.rowRed, 3);
        sViewsWithIds.put(ViewIds.rowAlpha, 4);
        sViewsWithIds.put(ViewIds.chartText8, 5);
        sViewsWithIds.put(ViewIds.chartText15, 6);
        sViewsWithIds.put(ViewIds.rowGreen, 7);
        sViewsWithIds.put(ViewIds.chartIconRight, 8);
        sViewsWithIds.put(ViewIds.seekBarWidth, 9);
        sViewsWithIds.put(ViewIds.chartIconLeft, 10);
        sViewsWithIds.put(ViewIds.chartText1, 11);
        sViewsWithIds.put(ViewIds.chartText4, 12);
        sViewsWithIds.put(ViewIds.chartText5, 13);
        sViewsWithIds.put(ViewIds.chartText6, 14);
        sViewsWithIds.put(ViewIds.chartText2, 15);
        sViewsWithIds.put(ViewIds.chartText3, 16);
        sViewsWithIds.put(ViewIds.chartContainer, 17);
        sViewsWithIds.put(ViewIds.divider, 18);
        sViewsWithIds.put(ViewIds.chartText22, 19);
        sViewsWithIds.put(ViewIds.chartText19, 20);
        sViewsWithIds.put(ViewIds.chartText12, 21);
        sViewsWithIds.put(ViewIds.chartText23, 22);
        sViewsWithIds.put(ViewIds.chartText20, 23);
        sViewsWithIds.put(ViewIds.chartText13, 24);
        sViewsWithIds.put(ViewIds.chartText21, 25);
        sViewsWithIds.put(ViewIds.chartText11, 26);
        sViewsWithIds.put(ViewIds.chartText18, 27);
        sViewsWithIds.put(ViewIds.chartText17, 28);
        sViewsWithIds.put(ViewIds.chartText10, 29);
        sViewsWithIds.put(ViewIds.chartText14, 30);
        sViewsWithIds.put(ViewIds.chartText7, 31);
        sViewsWithIds.put(ViewIds.chartText16, 32);
        sViewsWithIds.put(ViewIds.chartText9, 33);
    }

    /**
     * The root scroll view is kept here because the base class exposes no field for it.
     */
    private final androidx.core.widget.NestedScrollView scrollContainer;

    private long mDirtyFlags = -1L;

    public ChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 equals the highest slot in the table (33) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private ChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal that view's slot in the table. For example, chartText8 sits
        // at slot 5 and is passed as text8, and chartText1 at slot 11 is passed as text1.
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
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the root view's tag before setRootTag runs.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings. requestRebind
        // runs outside the lock.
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
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((ResultBmiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, with no dirty flag and no rebind request.
     */
    public void setViewModel(ResultBmiViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
