/*
 * Binds the bottom bar layout: mapBindings resolves the root LinearLayout and seventeen child
 * views by id, and the private constructor casts each slot and passes it to
 * LayoutBottomNavMainBinding. A dirty flag guarded by the instance lock reports pending bindings.
 * setVariable routes id 2 to setModel, which stores a MainViewModel, and executeBindings only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dialog.MainViewModel;
import com.elvora.stracker.bodydiary.R;

/**
 * Binding for the bottom bar layout.
 */
public class LayoutBottomNavMainBindingImpl extends LayoutBottomNavMainBinding {
    /**
     * Slot numbers are not grouped by kind: slotLayout5 is slot 1, cellLayout4 slot 2, caption3
     * slot 4 and caption2 slot 17.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's markDirtyAndRebind sets 2.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.slotLayout5, 1);
        sViewsWithIds.put(R.id.cellLayout4, 2);
        sViewsWithIds.put(R.id.thumbnail4, 3);
        sViewsWithIds.put(R.id.caption3, 4);
        sViewsWithIds.put(R.id.slotLayout3, 5);
        sViewsWithIds.put(R.id.cellLayout2, 6);
        sViewsWithIds.put(R.id.thumbnail2, 7);
        sViewsWithIds.put(R.id.caption4, 8);
        sViewsWithIds.put(R.id.slotLayout2, 9);
        sViewsWithIds.put(R.id.slotLayout1, 10);
        sViewsWithIds.put(R.id.cellLayout1, 11);
        sViewsWithIds.put(R.id.thumbnail1, 12);
        sViewsWithIds.put(R.id.caption1, 13);
        sViewsWithIds.put(R.id.slotLayout4, 14);
        sViewsWithIds.put(R.id.cellLayout3, 15);
        sViewsWithIds.put(R.id.thumbnail3, 16);
        sViewsWithIds.put(R.id.caption2, 17);
    }

    public LayoutBottomNavMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: root at 0 and the seventeen ids at 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private LayoutBottomNavMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor: thumbnails 1 to 4 from slots 12, 7, 16, 3, slot
        // layouts 1 to 5 from 10, 9, 5, 14, 1, cells 1 to 4 from 11, 6, 15, 2 and captions 1 to 4
        // from 13, 17, 4, 8. Traced through the table, each id reaches the base field of the same
        // name, e.g. caption3 at slot 4 goes to caption3.
        super(bindingComponent, root, 0, (ImageView)bindings[12], (ImageView)bindings[7], (ImageView)bindings[16], (ImageView)bindings[3], (LinearLayout)bindings[10], (LinearLayout)bindings[9], (LinearLayout)bindings[5], (LinearLayout)bindings[14], (LinearLayout)bindings[1], (RelativeLayout)bindings[11], (RelativeLayout)bindings[6], (RelativeLayout)bindings[15], (RelativeLayout)bindings[2], (TextView)bindings[13], (TextView)bindings[17], (TextView)bindings[4], (TextView)bindings[8]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites the flags with 2 under the lock and asks for a rebind; invalidateAll delegates
     * here.
     */
    public void markDirtyAndRebind() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Cast to MainViewModel, so another type throws ClassCastException and null is stored;
        // other ids return false.
        if (2 == variableId) {
            this.setModel((MainViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(MainViewModel model) {
        this.galleryModel = model;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
