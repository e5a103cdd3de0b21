/*
 * Typed references to the views of review_profile_activity, set once through the constructor and
 * exposed as public final fields. The layout declares no variables. inflate builds the view
 * hierarchy and returns the concrete binding that the data-binding library picks for the layout,
 * cast to this type. The caller then reads the view fields directly.
 */
package app.binding;

import com.elvora.stracker.bodydiary.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract: instances come from inflate or from the subclass constructor, which supplies every
 * view.
 */
public abstract class ReviewProfileActivityBinding extends ViewDataBinding {
    /**
     * frameLayout is the one field found by tag rather than by id; the Impl reads it from slot 1.
     */
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView avatarBackground;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout statsLayout;
    public final android.widget.LinearLayout actionsLayout;
    /**
     * rootLayout is a named ConstraintLayout inside the layout; the Impl takes it from slot 17,
     * separate from the binding's root in slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView bioText;
    public final android.widget.TextView followersText;
    public final android.widget.TextView followingText;
    public final android.widget.TextView postsText;
    public final android.widget.TextView emailText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView websiteText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView joinedText;
    public final android.widget.ImageView ivReviewProfileBack;
    public final android.widget.TextView tvReviewProfileOk;
    /**
     * Typed as plain View, so the layout may put any view class under this id.
     */
    public final View layoutNative;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the Impl
     * passes 0. The view arguments are stored as given, with no checks.
     */
    protected ReviewProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout, android.widget.ImageView avatarBackground, com.google.android.material.imageview.ShapeableImageView avatarImage, android.widget.RelativeLayout headerLayout
        , android.widget.LinearLayout statsLayout, android.widget.LinearLayout actionsLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView nameText
        , android.widget.TextView bioText, android.widget.TextView followersText, android.widget.TextView followingText, android.widget.TextView postsText
        , android.widget.TextView emailText, android.widget.TextView phoneText, android.widget.TextView websiteText, android.widget.TextView locationText
        , android.widget.TextView joinedText
        , android.widget.ImageView ivReviewProfileBack, android.widget.TextView tvReviewProfileOk, View layoutNative
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so the views cannot be swapped after construction; a new hierarchy
        // needs a new binding.
        this.frameLayout = frameLayout;
        this.avatarBackground = avatarBackground;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.statsLayout = statsLayout;
        this.actionsLayout = actionsLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.bioText = bioText;
        this.followersText = followersText;
        this.followingText = followingText;
        this.postsText = postsText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
        this.locationText = locationText;
        this.joinedText = joinedText;
        this.ivReviewProfileBack = ivReviewProfileBack;
        this.tvReviewProfileOk = tvReviewProfileOk;
        this.layoutNative = layoutNative;
    }

    /**
     * Delegates to the two-argument form with a null binding component.
     */
    public static ReviewProfileActivityBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ReviewProfileActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself. The cast relies on the profile layout resolving to a ReviewProfileActivityBinding.
        return (ReviewProfileActivityBinding) inflateInternal(inflater, R.layout.review_profile_activity,
            null, false, bindingComponent);
    }
}
