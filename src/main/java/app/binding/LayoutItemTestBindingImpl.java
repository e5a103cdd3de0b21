/*
 * Binds a BannerViewModel to the message TextView. setModel stores the model, raises dirty bit 0x1
 * and requests a rebind; executeBindings later takes and clears the flags under the lock and
 * pushes the model's message into the view. The constructor marks everything dirty, so the first
 * pass runs even before any model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.BindingAdapters;
import banner.BannerViewModel;

public class LayoutItemTestBindingImpl extends LayoutItemTestBinding  {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root layout and slot 1 the message view, both found by tag,
        // since no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.message.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 1 is the model variable; any other id returns false, so the caller knows this layout
        // has no such variable.
        if (1 == variableId) {
            setModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(BannerViewModel Model) {
        this.bannerModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 1, the same id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        BannerViewModel model = bannerModel;

        // Mask 0x3 covers both bits, so the text is set after setModel (0x1) or after markDirtyAll
        // (0x2). With a null model, null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.message, modelMessage);
        }
    }
    // dirty flags: 0x1 model changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        markDirtyAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
