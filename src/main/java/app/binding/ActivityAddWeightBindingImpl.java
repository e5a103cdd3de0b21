/*
 * Concrete binding for the add-weight layout. The id table gives 26 views slots 2 to 27,
 * mapBindings returns a 28-slot array whose slots 0 and 1 come from binding tags, and the private
 * constructor casts all 28 slots into ActivityAddWeightBinding's fields. Construction ends with
 * invalidateAll, which flags a pending rebind. executeBindings only clears that flag, because this
 * class writes nothing from the view model to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;
import form.AddWeightViewModel;

public class ActivityAddWeightBindingImpl extends ActivityAddWeightBinding {

    /**
     * The key is the resource id and the value is the slot. Each slot must be unique and below the
     * 28 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconLeft, 2);
        sViewsWithIds.put(R.id.sliderText1, 3);
        sViewsWithIds.put(R.id.footerPanel, 4);
        sViewsWithIds.put(R.id.label6, 5);
        sViewsWithIds.put(R.id.iconRight, 6);
        sViewsWithIds.put(R.id.label3, 7);
        sViewsWithIds.put(R.id.label13, 8);
        sViewsWithIds.put(R.id.label8, 9);
        sViewsWithIds.put(R.id.ageView, 10);
        sViewsWithIds.put(R.id.seekBarWidth, 11);
        sViewsWithIds.put(R.id.titleView, 12);
        sViewsWithIds.put(R.id.rootLayout, 13);
        sViewsWithIds.put(R.id.label12, 14);
        sViewsWithIds.put(R.id.label10, 15);
        sViewsWithIds.put(R.id.subtitleView, 16);
        sViewsWithIds.put(R.id.seekBarGreen, 17);
        sViewsWithIds.put(R.id.dateView, 18);
        sViewsWithIds.put(R.id.seekBarBlue, 19);
        sViewsWithIds.put(R.id.countView, 20);
        sViewsWithIds.put(R.id.seekBarAlpha, 21);
        sViewsWithIds.put(R.id.sliderText2, 22);
        sViewsWithIds.put(R.id.chartText9, 23);
        sViewsWithIds.put(R.id.label9, 24);
        sViewsWithIds.put(R.id.genderView, 25);
        sViewsWithIds.put(R.id.buttonRow, 26);
        sViewsWithIds.put(R.id.panelLayout, 27);
    }

    /**
     * A nonzero start marks bindings as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the highest slot (27) plus one. Adding an id at slot 28 without raising this
        // leaves it outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ActivityAddWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the tagged root, becomes headerLayout, and slot 1 becomes overlayFrame. The rest
        // follow the parent's parameter order, not slot order. For example, titleView gets slot
        // 15, which the table gives to id label10, and rootLayout gets slot 13 (id rootLayout).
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
        // Clears the binding tags that mapBindings used to find slots 0 and 1, so neither view
        // keeps a mapping tag.
        this.headerLayout.setTag(null);
        this.overlayFrame.setTag(null);
        // Links the root view back to this binding for later lookup.
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value just has to be nonzero. hasPendingBindings tests only against 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which resets the flag to 0.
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
        // Returns false for any other id so the caller sees the value was not taken. A non-null
        // model of another class throws ClassCastException, and null is accepted.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((AddWeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddWeightViewModel ViewModel) {
        // Only stores the reference. It neither sets the dirty flag nor schedules a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. Nothing is copied into views here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields there is nothing to react to, so each change report is ignored.
        return false;
    }
}
