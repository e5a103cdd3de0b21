/*
 * Continues to the weight result screen and closes the add-weight screen, whether the ad fails or
 * reaches its next action, so the flow goes on without the ad.
 */
package com.elvora.stracker.bodydiary.ui.add_weight_first

import adcallback.AdCallbackBase
import com.elvora.stracker.bodydiary.ui.result_weight.ResultWeightActivity
import aderror.AdErrorInfo

class ResultAdCallback(private val activity: AddWeightFirstActivity) : AdCallbackBase() {

    override fun onAdFailed(result: AdErrorInfo?) {
        super.onAdFailed(result)
        activity.showActivity(ResultWeightActivity::class.java)
        activity.finish()
    }

    override fun onNextAction() {
        super.onNextAction()
        activity.showActivity(ResultWeightActivity::class.java)
        activity.finish()
    }
}
