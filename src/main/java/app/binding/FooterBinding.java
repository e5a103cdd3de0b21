package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.BmiRecord;

public abstract class FooterBinding extends ViewDataBinding {
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView leftValue;
    public final android.widget.TextView rightLabel;
    public final android.widget.TextView rightValue;
    public final android.widget.LinearLayout leftContainer;
    public final android.widget.LinearLayout rightContainer;
    public final android.view.View divider;

    protected BmiRecord viewModel;

    /**
     * Positional order is the two containers, then the left label and value, then the right label
     * and value, with the divider last. The label and value views are all TextViews, so a swap
     * compiles silently.
     */
    protected FooterBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, android.widget.LinearLayout leftContainer,
                            android.widget.LinearLayout rightContainer, android.widget.TextView leftLabel,
                            android.widget.TextView leftValue, android.widget.TextView rightLabel,
                            android.widget.TextView rightValue, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftLabel = leftLabel;
        this.leftValue = leftValue;
        this.rightLabel = rightLabel;
        this.rightValue = rightValue;
        this.divider = divider;
    }

    /**
     * Every concrete subclass must implement this. It takes the same BmiRecord type held in the
     * viewModel field.
     */
    public abstract void setPresenter(BmiRecord presenter);
}
