/*
 * Binds one BMI history row: mapBindings resolves the root ConstraintLayout and seven child views
 * by id, and the private constructor passes them to ItemHistoryBmiBinding. A dirty flag under the
 * instance lock reports pending bindings. setVariable routes id 2 to setPresenter, which stores
 * the BmiRecord, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.BmiRecord;
import com.elvora.stracker.bodydiary.R;

/**
 * Binding for the BMI history row. All named views are inherited; this class only supplies them
 * from their slots.
 */
public class ItemHistoryBmiBindingImpl extends ItemHistoryBmiBinding {
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's markDirtyAndRebind sets 2.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        // ids and sViewsWithIds name the same table, so puts through either name land in one map.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.readerTitleText, 2);
        sViewsWithIds.put(R.id.cardTitleText, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
        sViewsWithIds.put(R.id.previewText, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.timeText, 7);
    }

    public ItemHistoryBmiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Traced through both constructors: readerTitleText (slot 2) ends in bmiText, cardTitleText
     * (3) in categoryView, timeText (7) in dateView, previewText (5) in diffView, contentLayout
     * (1) in leftContainer, headerLayout (6) in rightContainer and dividerView (4) in iconView.
     */
    private ItemHistoryBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This argument order must follow ItemHistoryBmiBinding's constructor. Slot 4 (dividerView) is
        // passed as a plain View; the others use the casts shown.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (LinearLayout)bindings[6], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[5], (View)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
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
     * Replaces the flags with 2 under the lock, then requests a rebind; invalidateAll delegates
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
        // A value that is not a BmiRecord throws ClassCastException and null is stored; other ids
        // return false.
        if (2 == variableId) {
            this.setPresenter((BmiRecord)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setPresenter(BmiRecord presenter) {
        this.viewModel = presenter;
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
