/*
 * Binds the About BMI layout. A static table gives each view that has an id a slot in the array
 * that mapBindings fills from the inflated tree, and the private constructor casts those slots
 * into the parent's view fields. Slots 0 and 1 have no table entry, so mapBindings fills them from
 * the layout's binding tags, with the root ConstraintLayout at 0 and a FrameLayout at 1. One dirty
 * flag tracks a pending rebind: markDirty sets it and schedules a rebind, and executeBindings
 * clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import gridmenu.AboutViewModel;
import com.elvora.stracker.bodydiary.R;

public class ActivityAboutBmiBindingImpl extends ActivityAboutBmiBinding {
  /**
   * Maps a resource id to a slot. Slots run from 2 to 21, each used once.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cell2, 2);
    sViewsWithIds.put(R.id.iconTop, 3);
    sViewsWithIds.put(R.id.iconCenter, 4);
    sViewsWithIds.put(R.id.cell8, 5);
    sViewsWithIds.put(R.id.iconExtra, 6);
    sViewsWithIds.put(R.id.cell10, 7);
    sViewsWithIds.put(R.id.iconBadge, 8);
    sViewsWithIds.put(R.id.cell9, 9);
    sViewsWithIds.put(R.id.iconBottom, 10);
    sViewsWithIds.put(R.id.cell3, 11);
    sViewsWithIds.put(R.id.iconEnd, 12);
    sViewsWithIds.put(R.id.cell7, 13);
    sViewsWithIds.put(R.id.iconLeft, 14);
    sViewsWithIds.put(R.id.cell4, 15);
    sViewsWithIds.put(R.id.iconRight, 16);
    sViewsWithIds.put(R.id.cell5, 17);
    sViewsWithIds.put(R.id.iconStart, 18);
    sViewsWithIds.put(R.id.cell6, 19);
    sViewsWithIds.put(R.id.captionView, 20);
    sViewsWithIds.put(R.id.cell1, 21);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * Starting at -1 makes hasPendingBindings true from construction until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityAboutBmiBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the highest slot (21) plus one. A view with no table entry and no binding tag is left
    // out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ActivityAboutBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields, so nothing is observed, which is why onFieldChange
    // returns false. Each cast must match the view's real class in the layout, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[16]
        , (ImageView) bindings[18]
        , (ImageView) bindings[12]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[20]
        );
    // Clears the binding tag that mapBindings used to find this view, so no mapping tag stays on
    // it.
    this.overlayFrame.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    // Ties the root view to this binding so the binding can be looked up again from the view.
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
      // Any nonzero value means pending. requestRebind then schedules executeBindings, which
      // resets the flag to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is accepted. Any other id returns false so the caller knows the value went unused.
    // A non-null value of another class fails the cast.
    if (2 == variableId) {
      setViewModel((AboutViewModel) variable);
    } else
      {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AboutViewModel ViewModel) {
    // Stores the model without touching the dirty flag, so this call schedules no rebind.
    this.viewModel = ViewModel;
  }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
