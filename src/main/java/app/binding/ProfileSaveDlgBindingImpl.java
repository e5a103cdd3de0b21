/*
 * Holds the views of the profile save dialog without binding any data. Its constructor maps the
 * layout into twelve slots, hands them to ProfileSaveDlgBinding in that class's argument order,
 * clears their tags and flags a first rebind. Later passes through executeBindings only reset the
 * flag.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

public class ProfileSaveDlgBindingImpl extends ProfileSaveDlgBinding  {

    /**
     * Slots 0 and 1, the root and the frame layout, are found by tag. The ten ids here take
     * slots 2 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_text, 2);
        sViewsWithIds.put(R.id.header_icon, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.header_subtitle_text, 6);
        sViewsWithIds.put(R.id.header_title_text, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.tvProfileAddTargetWeight, 9);
        sViewsWithIds.put(R.id.tvAdvice, 10);
        sViewsWithIds.put(R.id.layoutNative, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileSaveDlgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots = root + frame layout + the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ProfileSaveDlgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not the slot numbers: header_icon in slot 3
        // goes second and header_layout in slot 8 goes third. The divider (slot 5) and
        // layoutNative (slot 11) are passed as plain View, so any view type fits there.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil can find the binding from the root
        // view later.
        setRootTag(root);
        // Starts with flag 0x1 set, so hasPendingBindings stays true until the first
        // executeBindings.
        markDirtyAll();
    }

    public void markDirtyAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that markDirtyAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        return false;
    }
}
