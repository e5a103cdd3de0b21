/*
 * Binds one weight history row: mapBindings resolves the root ConstraintLayout and six child views
 * by id, and the private constructor passes them to ItemHistoryWeightBinding. A dirty flag guarded
 * by the instance lock reports pending bindings. setVariable routes id 2 to setCardModel, and
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.WeightRecord;
import com.elvora.stracker.bodydiary.R;

public class ItemHistoryWeightBindingImpl extends ItemHistoryWeightBinding {
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's markDirtyAndRebind sets 2, so the row counts as pending
     * from creation.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        // Both names refer to one table; bodyLayout is put through ids, the rest through
        // sViewsWithIds.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.bodyLayout, 1);
        sViewsWithIds.put(R.id.actionText, 2);
        sViewsWithIds.put(R.id.cardTitleText, 3);
        sViewsWithIds.put(R.id.cardDateText, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.timeText, 6);
    }

    public ItemHistoryWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemHistoryWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order follows ItemHistoryWeightBinding: header slot 5, body slot 1, title slot 3
        // (cardTitleText), subtitle slot 6 (timeText), date slot 4 (cardDateText), action slot 2.
        // The field names differ from the ids, so go by the id table.
        super(bindingComponent, root, 0, (LinearLayout)bindings[5], (LinearLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.markDirtyAndRebind();
    }

    /**
     * Clearing to 0 is all this does; hasPendingBindings then returns false until
     * markDirtyAndRebind runs.
     */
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
     * Overwrites the flags with 2 under the lock, then asks the runtime for a rebind; the
     * constructor and invalidateAll both call it.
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
        // The value is cast to WeightRecord, so another type throws ClassCastException and null is
        // accepted; other ids return false.
        if (2 == variableId) {
            this.setCardModel((WeightRecord)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setCardModel(WeightRecord cardModel) {
        this.cardModel = cardModel;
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
