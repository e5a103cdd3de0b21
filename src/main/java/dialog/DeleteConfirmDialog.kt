package dialog

import android.app.Activity
import app.binding.DialogDiscardBinding
import app.bmi.ViewUtils
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.ui.base.BaseDialog

/**
 * Asks before a record is deleted. Delete hands the given id to onConfirm and closes the dialog;
 * Cancel only closes it.
 */
class DeleteConfirmDialog(
    activity: Activity,
    cancelable: Boolean,
    private val id: Int,
    private val onConfirm: (Int) -> Unit
) : BaseDialog(activity, cancelable) {

    override fun getLayoutId(): Int = R.layout.dialog_discard

    override fun initViews() {
    }

    override fun initData() {
        val binding = mDataBinding as DialogDiscardBinding
        ViewUtils.setOnClickAction(binding.labelText) { dismiss() }
        ViewUtils.setOnClickAction(binding.valueText) {
            dismiss()
            onConfirm(id)
        }
    }
}
