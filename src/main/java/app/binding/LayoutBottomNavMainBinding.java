package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dialog.MainViewModel;

/**
 * Base for the bottom bar layout. It holds four thumbnails, four captions, four cell layouts and five
 * slot layouts, all supplied by LayoutBottomNavMainBindingImpl.
 */
public abstract class LayoutBottomNavMainBinding extends ViewDataBinding {
    public final ImageView thumbnail1;
    public final ImageView thumbnail2;
    public final ImageView thumbnail3;
    public final ImageView thumbnail4;
    public final LinearLayout slotLayout1;
    public final LinearLayout slotLayout2;
    public final LinearLayout slotLayout3;
    public final LinearLayout slotLayout4;
    public final LinearLayout slotLayout5;
    public final RelativeLayout cellLayout1;
    public final RelativeLayout cellLayout2;
    public final RelativeLayout cellLayout3;
    public final RelativeLayout cellLayout4;
    public final TextView caption1;
    public final TextView caption2;
    public final TextView caption3;
    public final TextView caption4;
    /**
     * Set by LayoutBottomNavMainBindingImpl.setModel and never read here.
     */
    protected MainViewModel galleryModel;

    /**
     * The numbered parameters are matched by position. LayoutBottomNavMainBindingImpl fixes which slot each one
     * receives, not the number in its name.
     */
    protected LayoutBottomNavMainBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail1, ImageView thumbnail2, ImageView thumbnail3, ImageView thumbnail4, LinearLayout slotLayout1, LinearLayout slotLayout2, LinearLayout slotLayout3, LinearLayout slotLayout4, LinearLayout slotLayout5, RelativeLayout cellLayout1, RelativeLayout cellLayout2, RelativeLayout cellLayout3, RelativeLayout cellLayout4, TextView caption1, TextView caption2, TextView caption3, TextView caption4) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.slotLayout1 = slotLayout1;
        this.slotLayout2 = slotLayout2;
        this.slotLayout3 = slotLayout3;
        this.slotLayout4 = slotLayout4;
        this.slotLayout5 = slotLayout5;
        this.cellLayout1 = cellLayout1;
        this.cellLayout2 = cellLayout2;
        this.cellLayout3 = cellLayout3;
        this.cellLayout4 = cellLayout4;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
    }
}
