/*
 * Builds a twenty-slot view array for the main layout and casts each slot into one of
 * ActivityMainBinding's nineteen view fields, with slot 0 kept as the root. No expressions are
 * bound, so the work after construction is a dirty flag: markDirtyAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. setHandler only stores the
 * model.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

import dialog.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Ids fill slots 3 to 19. Slots 0, 1 and 2 are not listed, so mapBindings fills them from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.footer_layout, 4);
        sViewsWithIds.put(R.id.dialog_icon, 5);
        sViewsWithIds.put(R.id.card_one, 6);
        sViewsWithIds.put(R.id.caption_text, 7);
        sViewsWithIds.put(R.id.card_two, 8);
        sViewsWithIds.put(R.id.detailsLayout, 9);
        sViewsWithIds.put(R.id.card_three, 10);
        sViewsWithIds.put(R.id.hint_text, 11);
        sViewsWithIds.put(R.id.card_four, 12);
        sViewsWithIds.put(R.id.message_text, 13);
        sViewsWithIds.put(R.id.caption_label, 14);
        sViewsWithIds.put(R.id.positive_button, 15);
        sViewsWithIds.put(R.id.neutral_button, 16);
        sViewsWithIds.put(R.id.negative_button, 17);
        sViewsWithIds.put(R.id.content_frame, 18);
        sViewsWithIds.put(R.id.frame_container, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 20 gives slots 0 to 19, and the constructor reads each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads one slot. For example, R.id.dialog_icon sits in slot 5 and is passed
        // as dialogIcon, R.id.footer_layout in slot 4 becomes footerLayout, and tagged slot 2
        // becomes frameContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            );
        this.frameContainer.setTag(null);
        // Together with the lines around it, this clears the binding tags of slots 0, 1 and 2, the
        // only slots mapBindings filled from tags.
        this.contentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 2 with a rebind requested, so the first binding pass runs even before
        // a handler is set.
        markDirtyAll();
    }

    public void markDirtyAll() {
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
        if (2 == variableId) {
            // A value passed under id 2 that is not a MainViewModel throws ClassCastException.
            setHandler((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(MainViewModel Handler) {
        // Only assigns the field. No dirty bit is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so executing only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        markDirtyAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, matching the zero local fields registered with the superclass.
        return false;
    }
}
