/*
 * Wires the edit-weight layout's views. A 22-entry id table fixes slots 2 to 23, mapBindings fills
 * a 24-slot array whose slots 0 and 1 come from binding tags, and the private constructor casts
 * every slot into ActivityEditWeightBinding's parameters. The model reaches the binding through
 * setVariable or setModel and is only stored. markDirtyAndRebind sets the single dirty flag and
 * schedules a rebind, and executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import player.EditWeightViewModel;
import com.elvora.stracker.bodydiary.R;
import databinding.ActivityEditWeightBinding;

/**
 * Binding for the edit-weight layout. It keeps no separate root field: slot 0 is passed up as
 * headerLayout.
 */
public class ActivityEditWeightBindingImpl extends ActivityEditWeightBinding {
    /**
     * The key is the resource id and the value is the slot. Every slot from 2 to 23 appears once.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    // Views with ids, mapped to their slot in the bindings array
    static {
        SparseIntArray ids = new SparseIntArray();
        // ids and sViewsWithIds are the same map object.
        sViewsWithIds = ids;
        ids.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.bottomBar, 3);
        sViewsWithIds.put(R.id.timeText, 4);
        sViewsWithIds.put(R.id.avatarImage, 5);
        sViewsWithIds.put(R.id.authorText, 6);
        sViewsWithIds.put(R.id.dateText, 7);
        sViewsWithIds.put(R.id.summaryText, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        sViewsWithIds.put(R.id.volumeSeekBar, 10);
        sViewsWithIds.put(R.id.durationText, 11);
        sViewsWithIds.put(R.id.playerRootLayout, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.chapterText, 15);
        sViewsWithIds.put(R.id.brightnessSeekBar, 16);
        sViewsWithIds.put(R.id.bitrateText, 17);
        sViewsWithIds.put(R.id.speedSeekBar, 18);
        sViewsWithIds.put(R.id.resolutionText, 19);
        sViewsWithIds.put(R.id.progressSeekBar, 20);
        sViewsWithIds.put(R.id.rightColumn, 21);
        sViewsWithIds.put(R.id.leftColumn, 22);
        sViewsWithIds.put(R.id.menuLayout, 23);
    }

    public ActivityEditWeightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot (23) plus one. A slot at or above this count would fall outside
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    /**
     * The four SeekBars come right after slot 3's RelativeLayout, as slots 10, 16, 18 and 20,
     * which the table gives to volumeSeekBar, brightnessSeekBar, speedSeekBar and progressSeekBar,
     * in that order. The last argument is slot 9, id statusText.
     */
    private ActivityEditWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order follows ActivityEditWeightBinding's constructor. Slot 0 becomes headerLayout,
        // slot 1 coverFrame, slot 14 titleText, and slot 12 (playerRootLayout) rootLayout. Moving
        // a slot without moving its argument breaks the cast or binds the wrong view.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[8], (FrameLayout)bindings[1], (ImageView)bindings[2], (ImageView)bindings[5], (RelativeLayout)bindings[23], (LinearLayout)bindings[22], (LinearLayout)bindings[21], (ConstraintLayout)bindings[12], (RelativeLayout)bindings[3], (SeekBar)bindings[10], (SeekBar)bindings[16], (SeekBar)bindings[18], (SeekBar)bindings[20], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[15], (TextView)bindings[17], (TextView)bindings[19], (TextView)bindings[9]);
        // Clears the binding tag that let mapBindings find slot 0.
        this.headerLayout.setTag(null);
        // frNativeAds is the view found by binding tag, and this clears that tag so it doesn't
        // stay on the view.
        this.frNativeAds.setTag(null);
        // Links the root view back to this binding for later lookup.
        this.setRootTag(root);
        // Replaces -1 with 2 and schedules the first executeBindings.
        this.markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0. No model value is copied into any view.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for -1 at construction and 2 after markDirtyAndRebind, until executeBindings
            // sets 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Only nonzero matters. hasPendingBindings compares against 0.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 2 is the only one handled, and any other id returns false. A non-null object of
        // another class throws ClassCastException on the cast.
        if (2 == variableId) {
            this.setModel((EditWeightViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(EditWeightViewModel model) {
        // Assigns the parent's model field only. There is no dirty mark and no rebind.
        this.model = model;
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so change reports are ignored.
        return false;
    }
}
