/*
 * Receives a picked date string, stores it on the activity and shows it in the date text field.
 */
package com.elvora.stracker.bodydiary.ui.add_weight_first

import kotlin.jvm.internal.Lambda

class DateTextUpdater(private val activity: AddWeightFirstActivity) : Lambda<Unit>(1), (String) -> Unit {

    fun updateDateText(text: String) {
        activity.setDateText(text)
        activity.mDataBinding.tvDate.setText(text)
    }

    override fun invoke(text: String) {
        updateDateText(text)
    }
}
