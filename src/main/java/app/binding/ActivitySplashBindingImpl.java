/*
 * Creates the splash binding by letting ViewDataBinding.mapBindings collect the layout's views
 * into a 10-slot array using VIEW_ID_MAP, then casting each slot to the type the superclass
 * expects. The root ConstraintLayout is kept privately and its tag is cleared. A long dirty word
 * drives the pending state: markDirty sets it to 2 and requests a rebind, executeBindings resets
 * it to 0 without touching any view, and hasPendingBindings reports whether it is nonzero.
 * setVariable accepts id 2 and stores the SplashViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.elvora.stracker.bodydiary.ui.splash.SplashViewModel;
import com.period.tracker.calendar.popular.womancalendar.util.custom_view.CustomSeekbarSplash;

import com.elvora.stracker.bodydiary.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.backgroundImage, 1);
        // R.id.splashFooter fills slot 2, which is passed on as footerPanel.
        VIEW_ID_MAP.put(R.id.splashFooter, 2);
        VIEW_ID_MAP.put(R.id.splashAnimation, 3);
        VIEW_ID_MAP.put(R.id.loadingPanel, 4);
        VIEW_ID_MAP.put(R.id.splashSubtitle, 5);
        VIEW_ID_MAP.put(R.id.progressSeekBar, 6);
        VIEW_ID_MAP.put(R.id.splashTitle, 7);
        VIEW_ID_MAP.put(R.id.contentLayout, 8);
        VIEW_ID_MAP.put(R.id.versionText, 9);
    }

    /**
     * Root view from slot 0, held only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout mRootLayout;

    /**
     * Written under synchronized (this) by markDirty and executeBindings, and read under the same
     * lock by hasPendingBindings.
     */
    private long mDirtyFlags;

    public ActivitySplashBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // 10 is one more than the largest index in VIEW_ID_MAP, 9. Slot 0 has no map entry and is
        // cast to the root ConstraintLayout in the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, VIEW_ID_MAP));
    }

    private ActivitySplashBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 7 becomes titleText and slot 5 becomes subtitleText, following R.id.splashTitle
        // and R.id.splashSubtitle.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[1], (LottieAnimationView) _bindings[3], (LinearLayout) _bindings[4], (LinearLayout) _bindings[2], (CustomSeekbarSplash) _bindings[6], (RelativeLayout) _bindings[8], (TextView) _bindings[7], (TextView) _bindings[5], (TextView) _bindings[9]);
        // Overwritten by markDirty below, leaving 2 once the constructor returns.
        mDirtyFlags = -1L;

        // If the root view is not a ConstraintLayout, this cast throws ClassCastException during
        // construction.
        this.mRootLayout = (ConstraintLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        // The flag write and the rebind request come last, after every field and tag is in place.
        setRootTag(_root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // A rebind only zeroes the flags, so views keep whatever the layout or other code set on
        // them.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flags, such as the 2 left after construction or after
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
        // Only id 2 sets the view model. A value that is not a SplashViewModel throws
        // ClassCastException.
        if(2 == variableId) {
            hasUpdated = true;
            setViewModel((SplashViewModel) value);
        } else {
            hasUpdated = false;
        }
        return hasUpdated;
    }

    public void markDirty() {
        synchronized (this) {
            // invalidateAll also lands here, so both it and the constructor leave the flags at 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(SplashViewModel viewModel) {
        // Stores the reference only; no flag is set and requestRebind is not called.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed a local field count of 0, so every change reports false.
        return false;
    }
}
