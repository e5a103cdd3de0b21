package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import res.ViewIds;

public class CardBindingImpl extends AbstractCardBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // The right side takes the lower indices: rightPanel is 1 and leftIcon is 4. The private
        // constructor must read the same slots.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.rightPanel, 1);
        VIEW_ID_MAP.put(ViewIds.rightIcon, 2);
        VIEW_ID_MAP.put(ViewIds.leftPanel, 3);
        VIEW_ID_MAP.put(ViewIds.leftIcon, 4);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    public CardBindingImpl(e_2 _bindingComponent, View _root) {
        // 5 is one more than the highest index, 4.
        this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 5, null, VIEW_ID_MAP));
    }

    private CardBindingImpl(e_2 _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (ImageView) _bindings[4], (ImageView) _bindings[2], (RelativeLayout) _bindings[3], (RelativeLayout) _bindings[1]);
        // Overwritten by markDirty at the end of this constructor.
        mDirtyFlags = -1L;

        // The root here is a LinearLayout, and a root of another type fails this cast.
        this.mRootLayout = (LinearLayout) _bindings[0];
        this.mRootLayout.setTag(null);

        u(_root);
        markDirty();
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean v(int variableId, Object value) {
        // Reports true for any id and ignores the value, because this binding holds no view model.
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            // This binding uses bit 0 rather than bit 1.
            this.mDirtyFlags = 1L;
        }
        t();
    }
}
