/*
 * Binds the BMI information layout by resolving the root and sixteen child views by id and handing
 * eight icons and eight cells to FragmentInformationBmiBinding. It also keeps a dirty flag that
 * tells the data binding runtime whether a rebind is pending. An IconGridViewModel can be stored
 * through setVariable or setViewModel. executeBindings writes no view, so a rebind only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import icongrid.IconGridViewModel;
import com.elvora.stracker.bodydiary.R;

public class FragmentInformationBmiBindingImpl extends FragmentInformationBmiBinding {
  /**
   * Maps each child id to its slot in the array mapBindings returns; slot 0 belongs to the root,
   * so the sixteen ids take slots 1 to 16.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconCenter, 1);
    sViewsWithIds.put(R.id.cell8, 2);
    sViewsWithIds.put(R.id.iconExtra, 3);
    sViewsWithIds.put(R.id.cell10, 4);
    sViewsWithIds.put(R.id.iconBadge, 5);
    sViewsWithIds.put(R.id.cell9, 6);
    sViewsWithIds.put(R.id.iconBottom, 7);
    sViewsWithIds.put(R.id.cell3, 8);
    sViewsWithIds.put(R.id.iconEnd, 9);
    sViewsWithIds.put(R.id.cell7, 10);
    sViewsWithIds.put(R.id.iconLeft, 11);
    sViewsWithIds.put(R.id.cell4, 12);
    sViewsWithIds.put(R.id.iconRight, 13);
    sViewsWithIds.put(R.id.cell5, 14);
    sViewsWithIds.put(R.id.iconStart, 15);
    sViewsWithIds.put(R.id.cell6, 16);
  }

  @NonNull
  private final LinearLayout mRootLayout;

  /**
   * Starts with every bit set so the binding counts as pending from creation; the constructor's
   * markDirty then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentInformationBmiBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots, one more than the highest slot in the table; delegating lets the views be resolved
    // before the super call, which Java requires to come first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentInformationBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Icons are passed as iconBottom, iconLeft, iconRight, iconStart, iconEnd, iconCenter,
    // iconBadge, iconExtra (slots 7, 11, 13, 15, 9, 1, 5, 3), then cells cell3 to cell10; a slot
    // holding another view type throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[11]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[4]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  /**
   * Overwrites rather than ORs the flags with 0x2 under the instance lock, then asks the runtime
   * to schedule executeBindings.
   */
  public void markDirty() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, so hasPendingBindings reports false until markDirty runs again.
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
    // Only id 2 is accepted; a non-IconGridViewModel throws ClassCastException, null is stored,
    // and any other id returns false.
    if (2 == variableId) {
      setViewModel((IconGridViewModel) variable);
    } else
      {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores only; no flag is set and no rebind is requested.
   */
  public void setViewModel(@Nullable IconGridViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * The super call passes 0 observed fields, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
