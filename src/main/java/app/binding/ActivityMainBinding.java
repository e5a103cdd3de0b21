/*
 * Holds the main screen's views: four buttons, two frames, an icon, header and footer layouts,
 * four cards, four text views and two separators. It also holds a MainViewModel.
 * ActivityMainBindingImpl supplies all nineteen views in the constructor's parameter order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dialog.MainViewModel;

/**
 * Typed references to the main screen's buttons, cards, text views and separators, plus the
 * MainViewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    public final androidx.appcompat.widget.AppCompatButton negativeButton;
    public final androidx.appcompat.widget.AppCompatButton neutralButton;
    public final androidx.appcompat.widget.AppCompatButton closeButton;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ImageView dialogIcon;
    public final android.widget.RelativeLayout headerLayout;
    public final androidx.cardview.widget.CardView cardOne;
    public final androidx.cardview.widget.CardView cardTwo;
    public final androidx.cardview.widget.CardView cardThree;
    public final androidx.cardview.widget.CardView cardFour;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View separatorOne;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView captionText;
    /**
     * Typed as a plain View, like separatorOne.
     */
    public final View separatorTwo;
    /**
     * Written by ActivityMainBindingImpl.setHandler and not read in this class.
     */
    protected MainViewModel mHandler;

    /**
     * The nineteen view parameters fix the order in which ActivityMainBindingImpl must pass its
     * cast slots. Moving one either throws ClassCastException or puts a view into the wrong field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer, androidx.appcompat.widget.AppCompatButton positiveButton, androidx.appcompat.widget.AppCompatButton negativeButton, androidx.appcompat.widget.AppCompatButton neutralButton
        , androidx.appcompat.widget.AppCompatButton closeButton, android.widget.FrameLayout contentFrame, android.widget.ImageView dialogIcon, android.widget.RelativeLayout headerLayout
        , androidx.cardview.widget.CardView cardOne, androidx.cardview.widget.CardView cardTwo, androidx.cardview.widget.CardView cardThree, androidx.cardview.widget.CardView cardFour
        , View separatorOne, android.widget.RelativeLayout footerLayout, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.TextView hintText
        , android.widget.TextView captionText, View separatorTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.dialogIcon = dialogIcon;
        this.headerLayout = headerLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.separatorOne = separatorOne;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.separatorTwo = separatorTwo;
    }

}
