/*
 * Exposes the date dialog's CustomCalendarView as one public final field. The protected
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores the calendar view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvora.stracker.bodydiary.utils.view.CustomCalendarView;

public abstract class DialogSelectDateBinding extends ViewDataBinding {

    public final CustomCalendarView calendarView;

    protected DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomCalendarView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }
}
