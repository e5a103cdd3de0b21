package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for permission_activity. The layout declares no variables, so only views are held.
 */
public abstract class PermissionActivityBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView imageStart;
    public final android.widget.ImageView imageEnd;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView footerText;

    protected PermissionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout, android.widget.ImageView imageStart, android.widget.ImageView imageEnd, android.widget.RelativeLayout contentLayout
        , android.widget.LinearLayout linearLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static PermissionActivityBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // A null component makes the inflation use whatever component is set as the default.
        return inflate(inflater, null);
    }

    public static PermissionActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The inflated root has no parent and is not attached (null, false), so the caller must
        // add it to a hierarchy. The cast holds only while permission_activity resolves to a
        // PermissionActivityBinding.
        return (PermissionActivityBinding) inflateInternal(inflater, R.layout.permission_activity,
            null, false, bindingComponent);
    }
}
