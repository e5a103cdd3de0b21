/*
 * Binds nothing: it maps review_profile_activity into twenty-one slots, passes them to
 * ReviewProfileActivityBinding and keeps only a dirty flag. The constructor clears the mapping
 * tags, tags the root and sets the flag. executeBindings later resets the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.util.SparseIntArray;
import android.view.View;

public class ReviewProfileActivityBindingImpl extends ReviewProfileActivityBinding  {

    /**
     * Slots 0 and 1, the root and the frame layout, come from tags. The nineteen ids here take
     * slots 2 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statsLayout, 2);
        sViewsWithIds.put(R.id.avatarBackground, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.followersText, 6);
        sViewsWithIds.put(R.id.followingText, 7);
        sViewsWithIds.put(R.id.postsText, 8);
        sViewsWithIds.put(R.id.actionsLayout, 9);
        sViewsWithIds.put(R.id.emailText, 10);
        sViewsWithIds.put(R.id.phoneText, 11);
        sViewsWithIds.put(R.id.websiteText, 12);
        sViewsWithIds.put(R.id.locationText, 13);
        sViewsWithIds.put(R.id.joinedText, 14);
        sViewsWithIds.put(R.id.bioText, 15);
        sViewsWithIds.put(R.id.nameText, 16);
        sViewsWithIds.put(R.id.rootLayout, 17);
        sViewsWithIds.put(R.id.ivReviewProfileBack, 18);
        sViewsWithIds.put(R.id.tvReviewProfileOk, 19);
        sViewsWithIds.put(R.id.layoutNative, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReviewProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots = root + frame layout + the nineteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ReviewProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order: statsLayout from slot 2 is
        // fifth, rootLayout from slot 17 is seventh and nameText from slot 16 is eighth. A view
        // whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Clears the tag that mapBindings used to find the frame layout; the root's tag is cleared
        // below.
        this.frameLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here apart from rootLayout in slot 17.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil can return the binding for the root
        // view.
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so one pass of executeBindings is scheduled.
        markDirtyAll();
    }

    /**
     * Overwrites the flags with 0x1 under the lock, then schedules the rebind outside it.
     */
    public void markDirtyAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the all-ones starting value before the
        // constructor resets it to 0x1.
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
