/*
 * Concrete binding for the BMI history layout. mapBindings fills a 10-slot array using the static
 * id table. The constructor casts slots 1 to 9 into the base fields and keeps slot 0 as the root.
 * A dirty mask, set by markDirty and cleared by executeBindings, is what hasPendingBindings
 * reports.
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
import ui.result.BmiHistoryViewModel;

public class FragmentHistoryBmiBindingImpl extends FragmentHistoryBmiBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemList, 1);
    // The id names differ from the names of the fields they feed: slot 2 becomes layoutSample,
    // slot 4 becomes titleView and slot 7 becomes countView.
    sViewsWithIds.put(R.id.recyclerRoot, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.recyclerTitle, 4);
    sViewsWithIds.put(R.id.subtitleView, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.totalLabel, 7);
    sViewsWithIds.put(R.id.footerLayout, 8);
    sViewsWithIds.put(R.id.dateView, 9);
  }

  @NonNull
  private final ConstraintLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public FragmentHistoryBmiBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 10 is one more than the highest index, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentHistoryBmiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 9, mapped from dateView, arrives as the dateView argument, and slot 6
    // arrives as the plain divider View.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (View)bindings[6]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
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
      // Returns true from construction until executeBindings runs, because markDirty leaves the
      // mask at 2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is recognised; other ids return false and the current view model is kept.
    if (2 == variableId) {
      setViewModel((BmiHistoryViewModel) variable);
    } else
      {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BmiHistoryViewModel ViewModel) {
    // Only stores the reference; no rebind is requested.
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
