/*
 * Builds the view array for the onboarding layout and passes the typed views to
 * ActivityIntroBinding. It binds no expressions: the constructor and invalidateAll set a dirty
 * flag and request a rebind, executeBindings clears it, and the IntroViewModel is only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import intro.IntroViewModel;
import com.elvora.stracker.bodydiary.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ActivityIntroBindingImpl extends ActivityIntroBinding {
    /**
     * Maps ids to slots 2 to 6. For example, R.id.onboardingRootLayout sits in slot 3 and is
     * passed as rootLayout. Slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.onboardingRootLayout, 3);
        sViewsWithIds.put(R.id.skipButton, 4);
        sViewsWithIds.put(R.id.pageIndicator, 5);
        sViewsWithIds.put(R.id.navigationBar, 6);
    }

    public ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match ActivityIntroBinding's parameters. Slot 1, filled from a tag,
        // becomes pagerFrame, and slot 2 becomes pager.
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (DotsIndicator)bindings[5], (RelativeLayout)bindings[6], (ConstraintLayout)bindings[3], (TextView)bindings[4], (ViewPager2)bindings[2]);
        this.pagerFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 2 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        this.markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so this only clears the pending state.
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
        // Only id 2 is accepted. Other ids return false, and a value under id 2 that is not an
        // IntroViewModel throws ClassCastException.
        if (2 == variableId) {
            this.setModel((IntroViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(IntroViewModel model) {
        // Stores the model without marking the binding dirty or requesting a rebind.
        this.onboardingModel = model;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field can cause a rebind.
        return false;
    }
}
