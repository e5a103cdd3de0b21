/*
 * Shows one BMI result, read from the launching intent's extras in initView: the category number
 * picks colours, a progress drawable and a label, the value fills a 0–40 progress bar, and a
 * summary line joins weight, height, gender and age. When ad consent allows, a native ad goes into
 * contentFrame, reusing the shared preloaded ad when there is one. contentFrame is hidden while
 * the rating dialog is open and shown again when it is dismissed. deleteId ties the screen
 * together: -1 marks a fresh calculation, which changes where back goes and which record Discard
 * removes.
 */
package com.elvora.stracker.bodydiary.ui.result_bmi

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.binding.ActivityResultBmiActivityBinding
import app.bmi.ViewUtils
import app.rating.AppPreferences
import app.rating.RatingDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import resultbmi.ResultBmiViewModel
import dialog.DeleteConfirmDialog
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.ActivityNavigator
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.calculate_bmi.CalculateBmiActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.AppResumeManager
import com.elvora.stracker.bodydiary.R

class ResultBMIActivity : BaseActivity<ActivityResultBmiActivityBinding, ResultBmiViewModel>() {
    private var gender = ""
    private var age = 0
    private var date = ""
    private var height = 0.0
    private var heightType = ""
    private var weight = 0.0
    private var weightType = ""
    private var bmiType = 0
    private var bmiResult = 0.0
    /**
     * Set from the "id delete" extra in initView; -1 means the result was just calculated rather
     * than opened from a saved record.
     */
    private var deleteId = -1
    /**
     * Both review fields stay null until a high rating is chosen in the rating dialog.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    /**
     * When the result-screen flag is off, the frame is emptied and set to GONE. Otherwise a shared
     * preloaded ad is shown with no new request, or a new ad is requested with the result-screen
     * unit id. A failed load empties the frame but leaves it visible.
     */
    private fun loadNativeAd() {
        if (AdsConstant.isLoadNativeResultBmi) {
            if (AdsConstant.nativeAll != null) {
                AdsConstant.nativeAll?.let { showNativeAd(it) }
            } else {
                AdsManager.getInstance().loadNativeAd(
                    this@ResultBMIActivity,
                    getString(R.string.native_result_bmi),
                    object : NativeAdCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            val adView = LayoutInflater.from(this@ResultBMIActivity)
                                .inflate(R.layout.native_ad_view, null) as NativeAdView
                            // Clearing first keeps at most one ad view in the frame, even if a
                            // callback arrives after an earlier ad was added.
                            mDataBinding.contentFrame.removeAllViews()
                            mDataBinding.contentFrame.addView(adView)
                            AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                        }

                        override fun onAdFailedToLoad() {
                            mDataBinding.contentFrame.removeAllViews()
                        }
                    })
            }
        } else {
            mDataBinding.contentFrame.removeAllViews()
            mDataBinding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * Used for the shared preloaded ad; it builds the same inflated view as the load callback, so
     * both paths look alike.
     */
    private fun showNativeAd(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(this)
            .inflate(R.layout.native_ad_view, null) as NativeAdView
        mDataBinding.contentFrame.removeAllViews()
        mDataBinding.contentFrame.addView(adView)
        AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
    }

    /**
     * Each category 1–8 maps to resources with the same number suffix. For example, type 3 uses
     * bmi_type_3_color for both texts, bmi_type_3_progress for the bar and bmi_type_3_label for
     * the subtitle. Any other value leaves the layout's own styling.
     */
    private fun applyBmiStyle(type: Int) {
        when (type) {
            1 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_1_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_1_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_1_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_1_label)
            }
            2 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_2_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_2_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_2_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_2_label)
            }
            3 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_3_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_3_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_3_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_3_label)
            }
            4 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_4_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_4_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_4_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_4_label)
            }
            5 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_5_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_5_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_5_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_5_label)
            }
            6 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_6_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_6_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_6_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_6_label)
            }
            7 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_7_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_7_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_7_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_7_label)
            }
            8 -> {
                mDataBinding.unitText.setTextColor(resources.getColor(R.color.bmi_type_8_color))
                mDataBinding.subtitleText.setTextColor(resources.getColor(R.color.bmi_type_8_color))
                mDataBinding.progressBar.progressDrawable =
                    resources.getDrawable(R.drawable.bmi_type_8_progress)
                mDataBinding.subtitleText.text = resources.getString(R.string.bmi_type_8_label)
            }
            else -> {}
        }

    }

    /**
     * Low ratings are marked as rated at once and dismissed with a toast. High ratings request an
     * in-app review. They are marked as rated only after the review flow launches successfully. If
     * the request fails, the dialog is just dismissed.
     */
    private fun showRatingDialog() {
        mDataBinding.contentFrame.visibility = View.GONE
        val ratingDialog = RatingDialog(this)
        ratingDialog.setListener(this, object : RatingDialog.RatingListener {
            override fun onLowRating() {
                AppPreferences.markRated(this@ResultBMIActivity)
                Toast.makeText(
                    this@ResultBMIActivity,
                    this@ResultBMIActivity.getString(R.string.rating_feedback_message),
                    Toast.LENGTH_SHORT
                ).show()
                ratingDialog.dismiss()
            }

            override fun onHighRating() {
                // The manager is created only on a high rating, so it exists only when a review is
                // actually requested.
                reviewManager = ReviewManagerFactory.create(this@ResultBMIActivity)
                val request = reviewManager!!.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        val flow = reviewManager!!.launchReviewFlow(this@ResultBMIActivity, reviewInfo!!)
                        flow.addOnSuccessListener {
                            AppPreferences.markRated(this@ResultBMIActivity)
                            ratingDialog.dismiss()
                        }
                    } else {
                        ratingDialog.dismiss()
                    }
                }
            }

            override fun onDismiss() {
                ratingDialog.dismiss()
            }
        })
        // show() can throw BadTokenException when the activity window is no longer valid, for
        // example while it is finishing. The exception is printed and the screen carries on.
        try {
            ratingDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        // The dismiss listener is attached after show(). Every dismiss path then runs
        // restoreViewOnDismiss, which makes contentFrame visible again.
        ratingDialog.setOnDismissListener { dialog -> restoreViewOnDismiss(dialog) }
    }

    private fun restoreViewOnDismiss(dialog: DialogInterface) {
        mDataBinding.contentFrame.visibility = View.VISIBLE
    }

    /**
     * The BMI is truncated toward zero for the bar. 23.7 gives progress 23 of 40, and ProgressBar
     * clamps anything above 40 to full.
     */
    private fun setupProgress() {
        mDataBinding.progressBar.max = 40
        mDataBinding.progressBar.progress = bmiResult.toInt()
    }

    /**
     * Back and Home behave the same: they set the shared flag, open MainActivity and finish.
     * Recalculate opens the calculator without setting the flag.
     */
    public override fun bindViewModel() {
        ViewUtils.setOnClickAction(mDataBinding.ivBack) {
            setReturnedToMain(true)
            ActivityNavigator.navigateTo(this@ResultBMIActivity, MainActivity::class.java)
            finish()
        }

        ViewUtils.setOnClickAction(mDataBinding.ivHome) {
            setReturnedToMain(true)
            ActivityNavigator.navigateTo(this@ResultBMIActivity, MainActivity::class.java)
            finish()
        }

        ViewUtils.setOnClickAction(mDataBinding.llRecalculate) {
            ActivityNavigator.navigateTo(this@ResultBMIActivity, CalculateBmiActivity::class.java)
            finish()
        }

        ViewUtils.setOnClickAction(mDataBinding.llDiscard) {
            // After a fresh calculation deleteId is -1; the record just saved is the latest row.
            val idToDelete = if (deleteId == -1) AppDatabase.getInstance(this)?.bmiDao?.getLatestId() ?: deleteId else deleteId
            // If the database instance or bmiDao is null, idToDelete stays -1 and is passed to the
            // dialog unchanged.
            DeleteConfirmDialog(this, true, idToDelete) { id ->
                AppDatabase.getInstance(this@ResultBMIActivity)?.bmiDao?.deleteById(id)
                // After a confirmed delete the screen always goes to MainActivity, whether the
                // record was fresh or opened from history.
                ActivityNavigator.navigateTo(this@ResultBMIActivity, MainActivity::class.java)
                finish()
            }.show()
        }
    }

    /**
     * Tells BaseActivity which ViewModel class to create for this screen.
     */
    public override fun createViewModel(): Class<ResultBmiViewModel> {
        return ResultBmiViewModel::class.java
    }

    public override fun getContentView(): Int {
        return R.layout.activity_result_bmi_activity
    }

    override fun initView() {
        // Without consent no ad request is made, and contentFrame keeps its layout state.
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            loadNativeAd()
        }

        // Only launches from the calculator pass "open" = "calculate", so results opened any other
        // way never show the rating dialog.
        val open = intent.getStringExtra("open")
        if (open == "calculate") {
            // Ask for a rating on the 1st, 5th, 10th and 15th calculation
            val count = AppPreferences.getCountsCalculateBmi(this)
            if (count == 1 || count == 5 || count == 10 || count == 15) {
                showRatingDialog()
            }
        }
        // For string extras, toString() on a missing value gives the text "null", which then
        // appears in the summary.
        gender = intent.extras?.getString("gender").toString()
        // extras!! throws if the intent carries no extras at all. getInt and getDouble return 0 or
        // 0.0 for absent keys, so a missing "id delete" gives 0, not -1.
        age = intent.extras!!.getInt("your age")
        date = intent.extras?.getString("date").toString()
        height = intent.extras!!.getDouble("your height")
        heightType = intent.extras?.getString("type height").toString()
        weight = intent.extras!!.getDouble("your weight")
        weightType = intent.extras?.getString("type weight").toString()
        bmiType = intent.extras!!.getInt("type bmi")
        bmiResult = intent.extras!!.getDouble("result bmi")
        deleteId = intent.extras!!.getInt("id delete")
        if (deleteId == -1) {
            mDataBinding.ivBack.visibility = View.VISIBLE
            mDataBinding.ivHome.visibility = View.VISIBLE
        } else {
            mDataBinding.ivBack.visibility = View.VISIBLE
            mDataBinding.ivHome.visibility = View.VISIBLE
        }
        // This is the raw Double text: 22.0 shows as "22.0" and 23.75 as "23.75".
        mDataBinding.unitText.text = bmiResult.toString()
        applyBmiStyle(bmiType)
        setupProgress()
        // With weight 70.0, weightType "kg", height 175.0, heightType "cm" and age 30, this gives
        // "70.0kg | 175.0cm | <gender> | 30 " followed by the age_unit string.
        val result =
            weight.toString() + weightType + " | " + height + heightType + " | " + gender + " | " + age + " " + getString(
                R.string.age_unit
            )
        mDataBinding.valueText.text = result
    }

    /**
     * A fresh result has no earlier screen worth returning to, so it opens MainActivity and sets
     * the flag. A saved record just finishes and returns to whatever launched it.
     */
    override fun onBackPressed() {
        if (deleteId == -1) {
            ActivityNavigator.navigateTo(this, MainActivity::class.java)
            returnedToMain = true
            finish()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This re-registers the resume handling for this activity class each time the screen comes
        // to the foreground.
        AppResumeManager.getInstance().enableForActivity(ResultBMIActivity::class.java)
    }

    companion object {
        /**
         * This is kept in the companion, so the value is shared by every instance of this activity
         * for the life of the process.
         */
        private var returnedToMain = false

        fun setReturnedToMain(value: Boolean) {
            returnedToMain = value
        }
    }
}
