/*
 * Wires the inflated views of the Calculate BMI screen. An id table gives 24 views slots 2 to 25,
 * and mapBindings returns 26 slots, with the root LinearLayout at 0 and a tagged FrameLayout at 1.
 * The private constructor casts the slots in the parent's parameter order. markDirtyAndRebind,
 * also reached through invalidateAll, sets the single dirty flag and schedules a rebind, and
 * executeBindings clears it. The view model is stored but not read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvora.stracker.bodydiary.R;
import settings.CalculateBmiViewModel;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Binding for the Calculate BMI screen. The view fields are inherited; this class fills them from the
 * mapped slots and tracks one dirty flag.
 */
public class ActivityCalculateBmiBindingImpl extends ActivityCalculateBmiBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout root taken from slot 0. It is used here only to clear its tag.
     */
    private final LinearLayout mboundView0;
    /**
     * -1 is nonzero, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        // ids and sViewsWithIds point to the same map, so each put below goes into one table.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.settingsTitleText, 4);
        sViewsWithIds.put(R.id.settingsFirstImage, 5);
        sViewsWithIds.put(R.id.settingsSecondImage, 6);
        sViewsWithIds.put(R.id.settingsThirdImage, 7);
        sViewsWithIds.put(R.id.settingsFourthImage, 8);
        sViewsWithIds.put(R.id.bottomBar, 9);
        sViewsWithIds.put(R.id.timeText, 10);
        sViewsWithIds.put(R.id.avatarImage, 11);
        sViewsWithIds.put(R.id.numberPicker, 12);
        sViewsWithIds.put(R.id.pickerLayout, 13);
        sViewsWithIds.put(R.id.firstLabelText, 14);
        sViewsWithIds.put(R.id.secondLabelText, 15);
        sViewsWithIds.put(R.id.firstSeekTitleText, 16);
        sViewsWithIds.put(R.id.firstSeekValueText, 17);
        sViewsWithIds.put(R.id.firstSettingSeekBar, 18);
        sViewsWithIds.put(R.id.authorText, 19);
        sViewsWithIds.put(R.id.dateText, 20);
        sViewsWithIds.put(R.id.secondSeekTitleText, 21);
        sViewsWithIds.put(R.id.secondSeekValueText, 22);
        sViewsWithIds.put(R.id.secondSettingSeekBar, 23);
        sViewsWithIds.put(R.id.settingsBottomLayout, 24);
        sViewsWithIds.put(R.id.menuLayout, 25);
    }

    public ActivityCalculateBmiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the highest slot (25) plus one. A new id needs a slot below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ActivityCalculateBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast types must match the inflated views. For example, slot 12 must be a
        // com.shawnlin.numberpicker.NumberPicker and slot 3 a NestedScrollView, or construction
        // throws ClassCastException. Slot 1 is the only FrameLayout passed.
        super(bindingComponent, root, 0, (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[20], (TextView)bindings[19], (FrameLayout)bindings[1], (ImageView)bindings[8], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[11], (RelativeLayout)bindings[25], (LinearLayout)bindings[24], (LinearLayout)bindings[13], (NestedScrollView)bindings[3], (NumberPicker)bindings[12], (RelativeLayout)bindings[9], (SeekBar)bindings[18], (SeekBar)bindings[23], (TextView)bindings[10], (TextView)bindings[16], (TextView)bindings[21], (TextView)bindings[4], (TextView)bindings[17], (TextView)bindings[22]);
        // Clears the binding tag used to find this frame during mapping.
        this.frAds.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root was also found through its binding tag, so that tag is cleared too.
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view.
        this.setRootTag(root);
        // Replaces -1 with 2 and schedules the first executeBindings.
        this.markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. Nothing is written to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit of the flag is set, such as -1 or 2.
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Any nonzero value works, because only comparison against 0 is done.
            this.mDirtyFlags = 2L;
        }

        // Schedules executeBindings to run later.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 2 is taken, and any other id returns false. A non-null object that isn't a
        // CalculateBmiViewModel throws ClassCastException.
        if (2 == variableId) {
            this.setModel((CalculateBmiViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(CalculateBmiViewModel model) {
        // Stores the model only. It marks nothing dirty, so it triggers no rebind.
        this.viewModel = model;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no change is ever handled.
        return false;
    }
}
