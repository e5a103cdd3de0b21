/*
 * Concrete BMI-screen binding. A static id table tells mapBindings where to place each view that
 * has an id. The private constructor casts the resulting array slots into the base class fields,
 * and the scroll root is kept separately. A dirty mask starts at -1, is set to 2 by markDirty and
 * is cleared by executeBindings; hasPendingBindings reports only this mask. The one accepted
 * variable is stored as the view model without requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.utils.view.MultiColorSeekBar;
import com.github.mikephil.charting.charts.BarChart;

import ui.bmi.ChartViewModel;
import com.elvora.stracker.bodydiary.R;

public class FragmentBmiBindingImpl extends FragmentBmiBinding {

    /**
     * Slots 1 to 23 go to views with ids. Slot 0 is left for the root, which gives the 24-slot
     * array used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barChart, 1);
        sViewsWithIds.put(R.id.arrowIcon, 2);
        sViewsWithIds.put(R.id.leftPanel, 3);
        sViewsWithIds.put(R.id.seekBarContainer, 4);
        sViewsWithIds.put(R.id.minLabel, 5);
        sViewsWithIds.put(R.id.rightPanel, 6);
        sViewsWithIds.put(R.id.totalLabel, 7);
        sViewsWithIds.put(R.id.colorSeekBar, 8);
        sViewsWithIds.put(R.id.dayLabel, 9);
        sViewsWithIds.put(R.id.weekLabel, 10);
        sViewsWithIds.put(R.id.monthLabel, 11);
        sViewsWithIds.put(R.id.yearLabel, 12);
        sViewsWithIds.put(R.id.iconView, 13);
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.spacer, 15);
        sViewsWithIds.put(R.id.startLabel, 16);
        // Slot 17, from extraLabel, ends up in the base class idLabel field as the last
        // constructor argument.
        sViewsWithIds.put(R.id.extraLabel, 17);
        sViewsWithIds.put(R.id.hintLabel, 18);
        sViewsWithIds.put(R.id.noteLabel, 19);
        sViewsWithIds.put(R.id.averageLabel, 20);
        sViewsWithIds.put(R.id.unitLabel, 21);
        sViewsWithIds.put(R.id.endLabel, 22);
        sViewsWithIds.put(R.id.maxLabel, 23);
    }

    private final androidx.core.widget.NestedScrollView mRootScroll;
    private long mDirtyFlags = -1L;

    public FragmentBmiBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least 24 so that index 23 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentBmiBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id, in the base constructor's
        // parameter order. For example, slot 14 (the rootLayout id) becomes the inner
        // ConstraintLayout, while slot 0 is the outer scroll root.
        super(bindingComponent, root, 0
                , (BarChart) bindings[1]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ImageView) bindings[2]
                , (View)bindings[15]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[4]
                , (MultiColorSeekBar) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
        );
        mRootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then attaches this binding to the
        // root view so it can be looked up from there.
        mRootScroll.setTag(null);
        setRootTag(root);
        markDirty();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the mask is 2, so this returns true until executeBindings has run
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (2 == variableId) {
                // Id 2 is the only variable handled. Because the value is cast, an object that is
                // not a ChartViewModel throws ClassCastException here, while null is stored as is.
                setViewModel((ChartViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public void setViewModel(@Nullable ChartViewModel ViewModel) {
        this.viewModel = ViewModel;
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
