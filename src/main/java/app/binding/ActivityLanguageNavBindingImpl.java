/*
 * Builds a seven-slot view array for the language navigation layout, hands the cast views to
 * ActivityLanguageNavBinding, and keeps one dirty flag. markDirtyAll, which the constructor and
 * invalidateAll call, sets the flag and requests a rebind, and executeBindings clears it.
 * setHandler only stores the model.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

import listhandler.LanguageNavViewModel;

public class ActivityLanguageNavBindingImpl extends ActivityLanguageNavBinding  {

    /**
     * Ids fill slots 2 to 6. Slots 0 and 1 are taken from binding tags and cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.icon_start, 4);
        sViewsWithIds.put(R.id.icon_end, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLanguageNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array length, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityLanguageNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.icon_start) becomes iconStart, slot 5 (R.id.icon_end) becomes iconEnd, and
        // slot 6 (R.id.recycler_view) becomes nestedRecycler. Slots 2 and 3 go to linearContainer
        // and layoutRoot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 2 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // A value passed under id 2 that is not a LanguageNavViewModel throws ClassCastException.
            setHandler((LanguageNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(LanguageNavViewModel Handler) {
        // Stores the handler without touching the dirty flag.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only clears the pending state.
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
        // Always returns false, because no local fields are observed.
        return false;
    }
}
