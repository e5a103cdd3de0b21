/*
 * Concrete binding for the weight history layout. A 9-slot mapBindings array, filled through the
 * static id table, supplies the root in slot 0 and eight views that the constructor casts into the
 * base fields. The dirty mask is set to 2 by markDirty, cleared by executeBindings and read by
 * hasPendingBindings. setVariable accepts only id 2, the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.stracker.bodydiary.R;
import app.history.weight.WeightHistoryViewModel;

public class FragmentHistoryWeightBindingImpl extends FragmentHistoryWeightBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Several slots feed fields with other names. Slot 7 from footerLayout becomes headerLayout,
    // slot 3 from footerLayoutSimple becomes footerLayout, slot 5 from subtitleView becomes
    // titleView, and slot 8 from dateView becomes subtitleView.
    sViewsWithIds.put(R.id.itemListSimple, 1);
    sViewsWithIds.put(R.id.simpleRoot, 2);
    sViewsWithIds.put(R.id.footerLayoutSimple, 3);
    sViewsWithIds.put(R.id.countView, 4);
    sViewsWithIds.put(R.id.subtitleView, 5);
    sViewsWithIds.put(R.id.dateViewSimple, 6);
    sViewsWithIds.put(R.id.footerLayout, 7);
    sViewsWithIds.put(R.id.dateView, 8);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public FragmentHistoryWeightBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 9 leaves room for slot 0 and the highest index, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentHistoryWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Sets the mask from -1 to 2 and requests a rebind, so hasPendingBindings returns true until
    // executeBindings clears it.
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
    if (2 == variableId) {
      // A value of another type fails this cast with ClassCastException; null is stored as is.
      setViewModel((WeightHistoryViewModel) variable);
    } else
      {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable WeightHistoryViewModel ViewModel) {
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
