/*
 * Builds the view array for the history layout from the inflated root and passes the typed views
 * to ActivityHistoryBinding's constructor. No expressions are bound, so the only state is a dirty
 * flag: the constructor and invalidateAll set it and request a rebind, and executeBindings clears
 * it. A model given through setVariable or setModel is stored and changes nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import history.HistoryViewModel;
import com.elvora.stracker.bodydiary.R;

/**
 * Binding for the history layout.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
    /**
     * Maps layout ids to array slots 2 to 10. Slots 0 and 1 are not in the map, so mapBindings
     * fills them from the views' binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Any nonzero value means a rebind is pending. It starts with every bit set, and the
     * constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.overlayView, 2);
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.leftPanel, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.readerTitleText, 7);
        sViewsWithIds.put(R.id.bodyLayout, 8);
        sViewsWithIds.put(R.id.actionText, 9);
        sViewsWithIds.put(R.id.pager, 10);
    }

    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 11 gives slots 0 to 10, one for each view the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads a fixed slot. For example, R.id.readerTitleText is put in slot 7,
        // which is passed as titleText, and the tagged slot 1 becomes containerFrame.
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (View)bindings[2], (ImageView)bindings[4], (RelativeLayout)bindings[3], (LinearLayout)bindings[6], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (TextView)bindings[7], (TextView)bindings[9], (ViewPager2)bindings[10]);
        this.containerFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass runs even though no model has
        // been set yet.
        this.markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only marks the binding clean until the next
            // markDirtyAndRebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 2 is the only variable handled and any other id returns false. A value under id 2
        // that is not a HistoryViewModel throws ClassCastException on the cast.
        if (2 == variableId) {
            this.setModel((HistoryViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(HistoryViewModel model) {
        // Only stores the model. The dirty flag is not touched and no rebind is requested.
        this.readerModel = model;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind. The constructor also
        // registers zero local fields.
        return false;
    }
}
