package com.elvora.stracker.bodydiary.ui.add_weight_first

import callback.AdCallbackBase
import com.elvora.stracker.bodydiary.ui.result_weight.ResultWeightActivity
import i3.i_2

/**
 * Whether the ad completes or fails, the user moves on to ResultWeightActivity. This activity is
 * closed, so Back does not return to it.
 */
class ResultAdCallback(private val activity: AddWeightFirstActivity) : AdCallbackBase() {

    override fun onAdResult(result: i_2?) {
        super.onAdResult(result)
        activity.showActivity(ResultWeightActivity::class.java)
        activity.finish()
    }

    override fun onAdFailed() {
        super.onAdClosed()
        activity.showActivity(ResultWeightActivity::class.java)
        activity.finish()
    }
}
