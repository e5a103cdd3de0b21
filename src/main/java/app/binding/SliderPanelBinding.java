package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ids.ViewIds;
import app.viewmodel.FormViewModel;

public class SliderPanelBinding extends FormBaseBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 2 to 27 come from this
     * table. Slots 0 and 1 are not listed, so mapBindings must find those two views some other way
     * than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iconLeft, 2);
        sViewsWithIds.put(ViewIds.sliderText1, 3);
        sViewsWithIds.put(ViewIds.footerPanel, 4);
        sViewsWithIds.put(ViewIds.label6, 5);
        sViewsWithIds.put(ViewIds.iconRight, 6);
        sViewsWithIds.put(ViewIds.label3, 7);
        sViewsWithIds.put(ViewIds.label13, 8);
        sViewsWithIds.put(ViewIds.label8, 9);
        sViewsWithIds.put(ViewIds.ageView, 10);
        sViewsWithIds.put(ViewIds.seekBarWidth, 11);
        sViewsWithIds.put(ViewIds.titleView, 12);
        sViewsWithIds.put(ViewIds.rootLayout, 13);
        sViewsWithIds.put(ViewIds.label12, 14);
        sViewsWithIds.put(ViewIds.label10, 15);
        sViewsWithIds.put(ViewIds.subtitleView, 16);
        sViewsWithIds.put(ViewIds.seekBarGreen, 17);
        sViewsWithIds.put(ViewIds.dateView, 18);
        sViewsWithIds.put(ViewIds.seekBarBlue, 19);
        sViewsWithIds.put(ViewIds.countView, 20);
        sViewsWithIds.put(ViewIds.seekBarAlpha, 21);
        sViewsWithIds.put(ViewIds.sliderText2, 22);
        sViewsWithIds.put(ViewIds.chartText9, 23);
        sViewsWithIds.put(ViewIds.label9, 24);
        sViewsWithIds.put(ViewIds.genderView, 25);
        sViewsWithIds.put(ViewIds.buttonRow, 26);
        sViewsWithIds.put(ViewIds.panelLayout, 27);
    }

    /**
     * Starts at -1 so every bit reads as pending. The constructor's call to invalidateAll replaces
     * this with 0x2 straight away.
     */
    private long mDirtyFlags = -1L;
    public SliderPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 28 must stay one more than the highest slot in the id table (27). Otherwise the array is
        // too short for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Arguments are positional. Each cast must match the view's real class and its place in the
     * superclass constructor, or construction throws ClassCastException.
     */
    private SliderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            );
        // Resets the tag on the two views that have no entry in the id table. This happens before
        // the root tag is set.
        this.headerLayout.setTag(null);
        this.overlayFrame.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are only written and read under this object's lock, so requestRebind callers
        // and hasPendingBindings see the same value. requestRebind itself runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It neither marks flags dirty nor requests a rebind.
     */
    public void setViewModel(FormViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
