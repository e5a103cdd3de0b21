/*
 * Builds the statistics screen binding from an inflated root. mapBindings gathers views into a
 * 12-slot array using VIEW_ID_MAP, and the private constructor casts each slot into the superclass
 * constructor's parameters. The container and root layout tags are cleared, the root tag is set,
 * and markDirty sets the dirty word to 2 and requests a rebind. executeBindings then only clears
 * that word, so hasPendingBindings returns false until markDirty runs again. setVariable stores a
 * StatisticViewModel for id 2.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import pager.StatisticViewModel;
import com.elvora.stracker.bodydiary.R;

public class ActivityStatisticBindingImpl extends ActivityStatisticBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider, 2);
        // Slot 3 is passed on as headerLayout.
        VIEW_ID_MAP.put(R.id.pagerHeader, 3);
        // R.id.icon fills slot 4, which becomes imageStart.
        VIEW_ID_MAP.put(R.id.icon, 4);
        VIEW_ID_MAP.put(R.id.imageEnd, 5);
        VIEW_ID_MAP.put(R.id.panelCenter, 6);
        VIEW_ID_MAP.put(R.id.panelLeft, 7);
        // Slot 8 becomes titleText, and slot 10 below becomes subtitleText.
        VIEW_ID_MAP.put(R.id.pagerTitle, 8);
        VIEW_ID_MAP.put(R.id.panelRight, 9);
        VIEW_ID_MAP.put(R.id.pagerSubtitle, 10);
        VIEW_ID_MAP.put(R.id.pager, 11);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags;

    public ActivityStatisticBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 12 slots cover indices 0 to 11. Slots 0 and 1 have no VIEW_ID_MAP entry and are read as
        // the root ConstraintLayout and the FrameLayout container.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, VIEW_ID_MAP));
    }

    private ActivityStatisticBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Tracing two slots: R.id.panelLeft is 7, which is cast to LinearLayout and passed as
        // panelLeft, and the superclass stores it as llBmi. R.id.pagerTitle is 8 and becomes
        // titleText.
        super(_bindingComponent, _root, 0, (FrameLayout) _bindings[1], (View) _bindings[2], (ImageView) _bindings[4], (ImageView) _bindings[5], (RelativeLayout) _bindings[3], (LinearLayout) _bindings[7], (LinearLayout) _bindings[6], (LinearLayout) _bindings[9], (TextView) _bindings[8], (TextView) _bindings[10], (ViewPager2) _bindings[11]);
        // Replaced by 2 when markDirty runs at the end of this constructor.
        mDirtyFlags = -1L;

        // Clears the tags of the two views that VIEW_ID_MAP does not name: the container here and
        // the root below.
        this.container.setTag(null);
        this.mRootLayout = (ConstraintLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        // Runs only after all fields exist; markDirty schedules the first rebind.
        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags and writes no view, which ends the rebind requested by markDirty.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flags count as pending, such as 2 after construction or after
            // invalidateAll.
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean hasUpdated;
        // Only id 2 is handled and other ids return false. A value that is not a StatisticViewModel
        // throws ClassCastException.
        if(2 == variableId) {
            hasUpdated = true;
            // A null value passes the cast and is stored as is.
            setViewModel((StatisticViewModel) value);
        } else {
            hasUpdated = false;
        }
        return hasUpdated;
    }

    public void markDirty() {
        synchronized (this) {
            // The flags become exactly 2, replacing any earlier value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(StatisticViewModel viewModel) {
        // Only the field is assigned; nothing is marked dirty.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no field change is reported.
        return false;
    }
}
