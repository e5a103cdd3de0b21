/*
 * Shows the stored profile (gender avatar, age, height and weight with their units) for the user
 * to check, and on confirmation moves on to the next screen. onCreate fills in the stored values,
 * wires the back and OK buttons, and requests a native ad for the confirm slot only when consent,
 * network, a remote flag and the ads setting all allow it. OK opens a NativeAdDialog whose confirm
 * action goes through showRewardAdThen, which runs RestartAction either at once or from the reward
 * callback. The nativeShown flag ties the ad load result to later focus changes.
 */
package com.elvora.stracker.bodydiary.ui.profile.review

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import adcallback.NativeAdCallback
import callback.RewardAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.e_2
import com.nlbn.ads.util.AdsManager
import app.rating.AppPreferences
import app.binding.ReviewProfileActivityBinding
import app.dialog.ads.NativeAdDialog
import app.bmi.ViewUtils
import interstitial.InterstitialAdWrapper
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager
import app.util.NetworkUtils

class ReviewProfileActivity : AppCompatActivity() {

    companion object

    /**
     * Assigned in onCreate; every other method reads it, so none may run before onCreate.
     */
    private lateinit var binding: ReviewProfileActivityBinding
    // Whether the native ad slot is in use, so that focus shows it only then.
    private var nativeShown = false

    private fun setupClickListeners() {
        ViewUtils.setOnClickAction(binding.ivReviewProfileBack, BackClickListener(this))
        ViewUtils.setOnClickAction(binding.tvReviewProfileOk, OkClickListener(this))

    }

    /**
     * Back simply closes this screen and returns to whatever is below it in the task.
     */
    class BackClickListener(private val activity: ReviewProfileActivity) : (View) -> Unit {
        override fun invoke(p1: View) {
            activity.finish()
        }
    }

    class OkClickListener(private val activity: ReviewProfileActivity) : (View) -> Unit {
        override fun invoke(p1: View) {
            val nativeAdDialog = NativeAdDialog(
                activity,
                ConfirmAction(activity)
            )
            nativeAdDialog.show()
        }

        /**
         * Runs only when the dialog's confirm action fires.
         */
        private class ConfirmAction(private val activity: ReviewProfileActivity) : () -> Unit {
            override fun invoke() {
                activity.showRewardAdThen(RestartAction(activity))
            }

            /**
             * Saves the first-open mark before navigating; finishAffinity then clears this task,
             * so Back cannot return to the profile flow.
             */
            private class RestartAction(private val activity: ReviewProfileActivity) : () -> Unit {
                override fun invoke() {
                    AppPreferences.markFirstOpenProfile(activity)
                    // On API 33 (TIRAMISU) and newer the flow goes to PermissionActivity first;
                    // older versions go straight to MainActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.startActivity(Intent(activity, PermissionActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    activity.finishAffinity()
                }
            }
        }

    }


    private fun bindUserStats() {
        val preferences = AppPreferences
        val gender = preferences.getDataGender(this)
        // Gender 0 shows the male icon; any other stored value, including unexpected ones, shows
        // the female icon.
        if (gender == 0) {
            binding.avatarImage.setImageResource(R.drawable.ic_gender_male)
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_gender_female)
        }

        // followersText shows the age despite its name; the phone, email, joined and location
        // fields below show the height and weight values and their units.
        binding.followersText.text = preferences.getDataAge(this).toString()
        val heightUnit: String?
        val weightUnit: String?

        val heightUnitInt = preferences.getTypeDataHeight(this)
        // Unit code 0 means cm and 1 means ft; any other code leaves the unit label empty.
        if (heightUnitInt == 0) {
            heightUnit = getString(R.string.unit_cm)
        } else {
            if (preferences.getTypeDataHeight(this) == 1) {
                heightUnit = getString(R.string.unit_ft)
            } else {
                heightUnit = ""
            }
        }

        // Same mapping for weight: 0 gives kg, 1 gives lb, and anything else gives an empty label.
        if (preferences.getTypeDataWeight(this) == 0) {
            weightUnit = getString(R.string.unit_kg)
        } else {
            if (preferences.getTypeDataWeight(this) == 1) {
                weightUnit = getString(R.string.unit_lb)
            } else {
                weightUnit = ""
            }
        }

        // An exception while setting these texts is only printed, so some fields may stay unset.
        try {
            binding.phoneText.text = preferences.getDataHeight(this).toString()
            binding.emailText.text = heightUnit
            binding.joinedText.text = preferences.getDataWeight(this).toString()
            binding.locationText.text = weightUnit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRewardAdThen(onDone: () -> Unit) {
        // If any check fails, onDone runs right away, so the user still moves on without seeing an
        // ad.
        val canShowReward = AdsConsentManager.getInstance(this).canRequestAds() &&
                NetworkUtils.isNetworkConnected(this) &&
                AdsConstant.isLoadRewardTarget &&
                AdsManager.getInstance().isAdsEnabled()

        if (!canShowReward) {
            onDone()
            return
        }

        e_2.b().m(
            this,
            AdCloseListener(onDone)
        )
    }

    /**
     * onDone runs once the ad fails to load or is closed; a successful load alone does not
     * continue the flow.
     */
    private class AdCloseListener(
        private val onDone: () -> Unit
    ) : RewardAdCallback {
        override fun onAdLoaded(interstitialAd: InterstitialAdWrapper) {
            // Chỉ xử lý khi đóng/lỗi
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            onDone()
        }

        override fun onAdClosed() {
            onDone()
        }
    }

    private fun loadNativeAd() {
        // The slot is made visible and the flag set before the load finishes, so space is reserved
        // while the request is pending.
        if (AdsConsentManager.getInstance(this).canRequestAds() && NetworkUtils.isNetworkConnected(this) &&
            AdsConstant.isLoadNativeConfirm && AdsManager.getInstance().isAdsEnabled()) {
            binding.layoutNative.visibility = android.view.View.VISIBLE
            nativeShown = true
            AdsManager.getInstance().loadNativeAd(this, getString(R.string.native_confirm), object : NativeAdCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    val adView = LayoutInflater.from(this@ReviewProfileActivity).inflate(R.layout.layout_native_ad, null) as NativeAdView
                    adView.findViewById<android.widget.RelativeLayout>(R.id.ad_container).background = null
                    // Cleared before adding so that a repeated load callback cannot stack a second
                    // ad view.
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(adView)
                    AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                }

                override fun onAdFailedToLoad() {
                    binding.frameLayout.removeAllViews()
                    binding.layoutNative.visibility = android.view.View.GONE
                    // Resetting the flag stops onWindowFocusChanged from showing an empty slot
                    // again.
                    nativeShown = false
                }
            })
        } else {
            binding.frameLayout.removeAllViews()
            binding.layoutNative.visibility = android.view.View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and inflation, so whatever it configures is in place when
        // the layout and strings load.
        LocaleManager.applySavedLanguage(this)
        super.onCreate(savedInstanceState)
        binding = ReviewProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindUserStats()
        setupClickListeners()

        loadNativeAd()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!nativeShown) return
        // The slot is hidden whenever the window loses focus, for example while a dialog is in
        // front, and shown again when focus returns.
        binding.layoutNative.visibility = if (hasFocus) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }
}
