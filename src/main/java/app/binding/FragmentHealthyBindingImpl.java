/*
 * Concrete binding that gets the root layout and two text views from a 3-slot mapBindings array
 * and hands the text views to the base class. It tracks a dirty mask: markDirty sets it to 2 and
 * requests a rebind, and executeBindings resets it to 0. hasPendingBindings reports whether the
 * mask is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elvora.stracker.bodydiary.R;
import textpairalt.TextPairAltViewModel;

public class FragmentHealthyBindingImpl extends FragmentHealthyBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.valueView, 2);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * The -1 value lasts only until the constructor's markDirty call sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public FragmentHealthyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentHealthyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then links this binding to the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  public void markDirty() {
    synchronized(this) {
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
    // Variable id 2 is the only one accepted. A value of another type fails the cast with
    // ClassCastException.
    if (2 == variableId) {
      setViewModel((TextPairAltViewModel) variable);
    } else
      {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TextPairAltViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the binding registers no observable fields (its
        // local field count is 0).
        return false;
    }
}
