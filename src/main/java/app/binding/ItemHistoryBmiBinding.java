/*
 * Abstract base for the BMI history row binding: it keeps seven views supplied by
 * ItemHistoryBmiBindingImpl and a BmiRecord that setPresenter stores and getPresenter returns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.BmiRecord;

public abstract class ItemHistoryBmiBinding extends ViewDataBinding {
    public final android.widget.TextView bmiText;
    public final android.widget.TextView categoryView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView diffView;
    public final android.widget.LinearLayout leftContainer;
    public final android.widget.LinearLayout rightContainer;
    public final android.view.View iconView;

    protected BmiRecord viewModel;

    /**
     * Parameters and fields pair by position, not name: leftLabel becomes bmiText, leftValue
     * categoryView, rightLabel dateView, rightValue diffView and divider iconView.
     */
    protected ItemHistoryBmiBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, android.widget.LinearLayout leftContainer,
                            android.widget.LinearLayout rightContainer, android.widget.TextView leftLabel,
                            android.widget.TextView leftValue, android.widget.TextView rightLabel,
                            android.widget.TextView rightValue, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bmiText = leftLabel;
        this.categoryView = leftValue;
        this.dateView = rightLabel;
        this.diffView = rightValue;
        this.iconView = divider;
    }

    public abstract void setPresenter(BmiRecord presenter);

    /**
     * Returns the record in viewModel, null until one is set.
     */
    public BmiRecord getPresenter() {
        return viewModel;
    }
}
