/*
 * Runs the settings screen. initView reads the first checked weight record, shows or hides the
 * edit-first-weight row and fills the bottom ad slot, while bindViewModel wires each row's tap.
 * The rate row drives a two-stage flow: RatingDialog splits low and high ratings, and high ratings
 * go on to the Play in-app review, whose result arrives later in onRatingTaskComplete. Back
 * presses and the back icon both go through handleExit, which may show an interstitial before
 * finishing.
 */
package com.elvora.stracker.bodydiary.ui.settings

import aderror.AdErrorInfo
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import adcallback.AdCallbackBase
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.about.AboutActivity
import com.elvora.stracker.bodydiary.ui.add_weight_first.AddWeightFirstActivity
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.profile.ProfileActivity
import com.elvora.stracker.bodydiary.ui.splash.language_nav.LanguageNavActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerConfig
import com.nlbn.ads.util.AdActivityTracker
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkUtils
import data.dao.WeightDao
import app.binding.ActivitySettingsBinding
import model.WeightRecord
import app.rating.AppPreferences
import app.rating.RatingDialog
import com.elvora.stracker.bodydiary.R
import app.bmi.ViewUtils
import main.SettingsViewModel

class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    /**
     * Both review fields are filled only during a high rating, and onRatingTaskComplete reads them
     * after the asynchronous request finishes.
     */
    private var reviewInfo: ReviewInfo? = null
    private var reviewManager: ReviewManager? = null
    /**
     * Publicly readable but set only in initView; it is the record handed to the edit screen.
     */
    var weightModel: WeightRecord? = null
        private set

    override fun createViewModel(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun getContentView(): Int = R.layout.activity_settings

    override fun initView() {
        val appDatabase = AppDatabase.getInstance(this)
        // If getInstance gives null, the safe calls leave weightModel null instead of failing.
        val weightDao: WeightDao? = appDatabase?.weightDao
        weightModel = weightDao?.firstChecked

        // Visibility comes from dataManager, not from weightModel, so the two sources can
        // disagree.
        if (!dataManager.hasFirstWeightRecord()) {
            mDataBinding.llEditFirstWeight.visibility = View.GONE
        } else {
            mDataBinding.llEditFirstWeight.visibility = View.VISIBLE
        }

        // Load banner hoặc native ads
        loadBottomAd()
    }

    /**
     * Picks what fills the bottom container: no network hides it. When AdsManager is ready, a
     * native ad loads if isLoadNativeNoMedia is set. When it is not ready, a banner loads if
     * isLoadBannerAll is set. Every other case hides the container.
     */
    private fun loadBottomAd() {

        if (NetworkUtils.getInstance(this).isNetworkAvailable) {

            if (AdsManager.getInstance().isReady()) {
                // NATIVE ADS
                if (AdsConstant.isLoadNativeNoMedia) {
                    mDataBinding.container.visibility =
                        View.VISIBLE

                    AdsManager.getInstance().loadNative(this,
                            getString(R.string.nativeAdUnitId),
                            object : NativeAdCallback() {
                                // A failed native load collapses the slot so no empty space is
                                // left.
                                override fun onAdFailedToLoad() {
                                    mDataBinding.container.visibility =
                                        View.GONE
                                }

                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    val adView = LayoutInflater.from(this@SettingsActivity)
                                        .inflate(
                                            R.layout.layout_native_ad,
                                            null
                                        ) as NativeAdView
                                    // Clears the background of the inflated layout's ad_container
                                    // before the view is shown.
                                    adView.findViewById<RelativeLayout>(R.id.ad_container)
                                        .background = null

                                    mDataBinding.container.apply {
                                        // Clearing first keeps a repeated callback from stacking
                                        // ad views.
                                        removeAllViews()
                                        addView(adView)
                                    }
                                    AdsManager.getInstance()
                                        .populateNativeAd(nativeAd, adView)
                                }
                            })

                } else {
                    mDataBinding.container.visibility =
                        View.GONE
                }

            } else {
                // BANNER ADS
                if (AdsConstant.isLoadBannerAll) {
                    mDataBinding.container.visibility = View.VISIBLE
                    val config = BannerConfig.Builder().apply {
                        adUnitId = getString(R.string.bannerAdUnitId)
                        adSize = BannerConfig.BannerSize.Adaptive
                        // The remote value is a Long narrowed to Int; an absent key reads as 0,
                        // and the same number sets both the refresh and the fetch interval.
                        val refreshInterval = FirebaseRemoteConfig.getInstance()
                            .getLong("cb_fetch_interval")
                            .toInt()

                        // The explicit this is needed because the local val shadows the builder
                        // property of the same name.
                        this.refreshInterval = refreshInterval
                        fetchInterval = refreshInterval

                    }

                    // The banner views are looked up by id instead of through mDataBinding.
                    AdsManager.getInstance().loadBanner(
                            this@SettingsActivity,
                            findViewById(R.id.bannerContainer),
                            findViewById(R.id.bannerFrame),
                            config
                        )
                } else {
                    mDataBinding.container.visibility =
                        View.GONE
                }
            }

        } else {
            mDataBinding.container.visibility = View.GONE
        }
    }

    override fun bindViewModel() {

        ViewUtils.setOnClickAction(mDataBinding.llLanguage) {
            showActivity(LanguageNavActivity::class.java)
        }

        ViewUtils.setOnClickAction(mDataBinding.llAbout) {
            showActivity(AboutActivity::class.java)
        }
        // Re-checks at tap time. The row is hidden unless a first record exists, so the add branch
        // runs only if that record disappears after initView.
        ViewUtils.setOnClickAction(mDataBinding.llEditFirstWeight) {

            if (!dataManager.hasFirstWeightRecord()) {
                val bundle = Bundle()
                bundle.putString("action first weight", "add weight")
                showActivity(AddWeightFirstActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("action first weight", "edit weight")
                // weightModel may still be null here if the database lookup found nothing.
                bundle.putParcelable("model edit weight", weightModel)
                showActivity(AddWeightFirstActivity::class.java, bundle)
            }

        }
        ViewUtils.setOnClickAction(mDataBinding.llRateUs) { showRateDialog() }
        ViewUtils.setOnClickAction(mDataBinding.llShare) {
            try {
                // MainActivity is added to AdActivityTracker's ignore list before leaving for
                // another app; the privacy-policy tap does the same.
                AdActivityTracker.getInstance()
                    .addIgnoredActivity(MainActivity::class.java)

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                // Add data to the intent, the receiving app will decide what to do with it.
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.shareText)
                )

                // The body is the share text, then a newline, padding spaces and the store listing
                // address; the subject holds the share text alone.
                val shareMessage =
                    getString(R.string.shareText) +
                            "\n                 https://play.google.com/store/apps/details?id=com.elvora.stracker.bodydiary"

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        getString(R.string.shareChooserTitle)
                    )
                )

            } catch (e: Exception) {
                // Any exception from building or launching the chooser is only printed, so the tap
                // does nothing more.
                e.printStackTrace()
            }
        }

        ViewUtils.setOnClickAction(mDataBinding.llPrivacyPolicy) {
            AdActivityTracker.getInstance().addIgnoredActivity(MainActivity::class.java)
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/policy"))
            startActivity(browserIntent)
        }
        ViewUtils.setOnClickAction(mDataBinding.llProfile) {
            val profileIntent = Intent(this@SettingsActivity, ProfileActivity::class.java)
            // The "open" extra names this screen as the origin.
            profileIntent.putExtra("open", "setting")
            startActivity(profileIntent)
        }

        ViewUtils.setOnClickAction(mDataBinding.ivBack) { handleExit() }
    }

    private fun showRateDialog() {
        // A low rating marks the app rated, shows a thank-you toast and hides the row at once. A
        // high rating starts the review request, and the rest happens in onRatingTaskComplete.
        val ratingDialog = RatingDialog(this@SettingsActivity)
        ratingDialog.setListener(this@SettingsActivity, object : RatingDialog.RatingListener {
            override fun onLowRating() {
                AppPreferences.markRated(this@SettingsActivity)
                Toast.makeText(
                    this@SettingsActivity,
                    getString(R.string.ratingThanks),
                    Toast.LENGTH_SHORT
                ).show()
                ratingDialog.dismiss()
                mDataBinding.llRateUs.visibility = View.GONE
            }

            override fun onHighRating() {
                // A new ReviewManager is created on each high rating and overwrites the field.
                reviewManager = ReviewManagerFactory.create(this@SettingsActivity)
                val request = reviewManager!!.requestReviewFlow()
                request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                    onRatingTaskComplete(this@SettingsActivity, ratingDialog, task)
                }
            }

            override fun onDismiss() {
                ratingDialog.dismiss()
            }
        })

        try {
            // show throws BadTokenException if the activity's window is no longer valid; that case
            // is only printed.
            ratingDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * An interstitial is tried only when all of these hold: the network is up, isLoadInterBack is
     * set, AdsManager is ready, and the intent's "open" extra equals "home". For example, opened
     * with "setting", the screen finishes at once. Both the failure and next-action callbacks
     * finish, so the screen closes whether or not the ad shows.
     */
    private fun handleExit() {
        if (NetworkUtils.getInstance(this).isNetworkAvailable) {
            if (AdsConstant.isLoadInterBack && AdsManager.getInstance().isReady()) {
                if (intent.getStringExtra("open") == "home") {
                    AdsManager.getInstance().showInterstitial(this,
                        getString(R.string.interBackAdUnitId),
                        true,
                        object : AdCallbackBase() {
                            override fun onAdFailed(adError: AdErrorInfo?) {
                                super.onAdFailed(adError)
                                finish()
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                finish()
                            }
                        })
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Back goes straight to handleExit without calling super, so closing depends on handleExit
     * reaching finish.
     */
    override fun onBackPressed() {
        handleExit()
    }

    private fun onRatingTaskComplete(
        activity: SettingsActivity,
        dialog: RatingDialog,
        task: Task<ReviewInfo?>
    ) {
        // Only a successful launch marks the app rated. A failed request just dismisses the dialog
        // and hides the row, so a new instance of this screen shows the row again.
        if (task.isSuccessful) {
            activity.reviewInfo = task.result
            reviewManager!!.launchReviewFlow(activity, reviewInfo!!)
                .addOnSuccessListener { v: Void? ->
                    // called after the in-app review flow completes
                    AppPreferences.markRated(activity)

                    // close and hide UI
                    dialog.dismiss()
                    mDataBinding.llRateUs.visibility = View.GONE
                }
        } else {
            dialog.dismiss()
            mDataBinding.llRateUs.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("Status", "onResume")
        // The row is only ever hidden here, never made visible again, so it starts from the
        // layout's own visibility.
        if (AppPreferences.isRated(this)) {
            // User has already clicked "Rate us!"
            mDataBinding.llRateUs.visibility = View.GONE
        }
    }
}
