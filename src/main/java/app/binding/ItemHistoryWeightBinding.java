/*
 * Abstract base for the weight history row binding that holds two layouts and four text views
 * passed in by ItemHistoryWeightBindingImpl, plus the WeightRecord set through setCardModel and
 * read back through getCardModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.WeightRecord;

public abstract class ItemHistoryWeightBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView actionText;
    protected WeightRecord cardModel;

    /**
     * Each field takes the parameter of the same name, so the caller's argument order decides
     * which view each field holds.
     */
    protected ItemHistoryWeightBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout, TextView titleText, TextView subtitleText, TextView dateText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.actionText = actionText;
    }

    /**
     * ItemHistoryWeightBindingImpl implements this by storing the record without requesting a rebind.
     */
    public abstract void setCardModel(WeightRecord cardModel);

    /**
     * Null until setCardModel stores a record.
     */
    public WeightRecord getCardModel() {
        return cardModel;
    }
}
