package dialog

import android.app.Activity
import app.binding.DialogSelectDateBinding
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.base.BaseDialog

/**
 * Month calendar in a dialog. A tap on a selectable day hands its display text ("MMM d, yyyy" in
 * the saved language) to onDateSelected and closes the dialog.
 */
class DatePickerDialog(
    activity: Activity,
    cancelable: Boolean,
    private val onDateSelected: (String) -> Unit
) : BaseDialog(activity, cancelable) {

    override fun getLayoutId(): Int = R.layout.dialog_select_date

    override fun initViews() {
    }

    override fun initData() {
        (mDataBinding as DialogSelectDateBinding).calendarView.setOnDateSelectedListener { date ->
            onDateSelected(date)
            dismiss()
        }
    }
}
