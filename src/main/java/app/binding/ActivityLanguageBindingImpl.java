/*
 * Builds the seven-slot view array for the list layout, casts each slot into
 * ActivityLanguageBinding's fields, and tracks one dirty flag. The constructor and invalidateAll
 * set that flag through markDirtyAll, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. The handler is stored only.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

import pages.LanguageViewModel;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding  {

    /**
     * Ids go to slots 2 to 6. Slots 0 (the root RelativeLayout) and 1 (frameContainer) are not
     * listed, so mapBindings takes them from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.empty_icon, 4);
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.empty_text is in slot 3, which is passed as emptyText, and
        // R.id.empty_icon is in slot 4, which becomes emptyIcon.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 2 with a rebind requested, so a first binding pass always follows
        // construction.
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
            // A value passed under id 2 that is not a LanguageViewModel throws ClassCastException here.
            setHandler((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(LanguageViewModel Handler) {
        // Only assigns the field. The dirty flag and rebind state are unchanged.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only resets the flag that hasPendingBindings checks.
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
        // Always returns false, matching the zero local fields passed to the superclass.
        return false;
    }
}
