/*
 * Binds the profile layout. The constructor maps the view tree into 27 slots, passes slots 1 to 26
 * in ascending order to the superclass constructor and keeps slot 0 as the root LinearLayout.
 * markDirtyAll and invalidateAll set a nonzero dirty flag and request a rebind, and
 * executeBindings only resets that flag, so hasPendingBindings is true from construction until the
 * first rebind has run. setVariable forwards id 2 to setHandler, which stores the ProfileViewModel
 * without touching any view.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

import databinding.ActivityProfileBinding;
import picker.ProfileViewModel;

/**
 * Binding of activity_profile. The handler is stored but no expression reads it, so
 * executeBindings only clears the flags.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * Slot 0 is the root, found by its tag. Every other view is found by the id of its field's
     * name, in the order of ActivityProfileBinding's constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot number and must equal the bindings index cast in the private
        // constructor for that view, or the wrong view lands in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.summaryText, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.contentFrame, 6);
        sViewsWithIds.put(R.id.iconOne, 7);
        sViewsWithIds.put(R.id.iconTwo, 8);
        sViewsWithIds.put(R.id.iconThree, 9);
        sViewsWithIds.put(R.id.iconFour, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.iconFive, 12);
        sViewsWithIds.put(R.id.layoutOne, 13);
        sViewsWithIds.put(R.id.layoutTwo, 14);
        // Slot 15 is cast to the library NumberPicker below, so the view carrying this id must be
        // of that type or construction throws ClassCastException.
        sViewsWithIds.put(R.id.numberPicker, 15);
        sViewsWithIds.put(R.id.seekBarOne, 16);
        sViewsWithIds.put(R.id.seekBarTwo, 17);
        sViewsWithIds.put(R.id.footerLayout, 18);
        sViewsWithIds.put(R.id.labelOne, 19);
        sViewsWithIds.put(R.id.labelTwo, 20);
        sViewsWithIds.put(R.id.labelThree, 21);
        sViewsWithIds.put(R.id.labelFour, 22);
        sViewsWithIds.put(R.id.labelFive, 23);
        sViewsWithIds.put(R.id.labelSix, 24);
        sViewsWithIds.put(R.id.labelSeven, 25);
        sViewsWithIds.put(R.id.tvSkip, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns the filled slot array, which the private constructor
     * then unpacks.
     */
    public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots = root + the twenty-six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in ascending order from 1 to 26, so a view's position in
        // this list must match its slot value in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[15]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root view, found by its layout tag rather than by an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's mapping tag is cleared first, and then setRootTag records this binding on the
        // root view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        markDirtyAll();
    }

    public void markDirtyAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets the flag
            // back to 0.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released. ViewDataBinding schedules the rebind, which later
        // calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same monitor that markDirtyAll and executeBindings write
        // under, so a change made on another thread is seen.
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
            // A value under id 2 that is not a ProfileViewModel throws ClassCastException, while
            // null is accepted and stored.
            setHandler((ProfileViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(ProfileViewModel Handler) {
        // No dirty flag or rebind follows, so the stored handler reaches no view.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. No view is written, so the pending state ends
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Delegates so that both entry points set the same flag value.
        markDirtyAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no fields are observed and no change ever
        // triggers a rebind.
        return false;
    }
}
