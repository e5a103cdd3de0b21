/*
 * Asks the user to allow notifications, with a native ad under the content, and lets them continue
 * to MainActivity once the permission is held. onCreate applies the saved locale before
 * super.onCreate, inflates the binding, wires the two click targets and requests the
 * permission-screen ad. Tapping linearLayout switches to the notification ad and shows a dialog
 * that sends the user to this app's system settings page. onResume rechecks the permission on
 * every return, which is how a grant made in settings turns the switch on and enables the continue
 * text.
 */
package com.elvora.stracker.bodydiary.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AppResumeManager
import app.binding.PermissionActivityBinding
import app.bmi.ViewUtils
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager
import app.util.NetworkUtils

class PermissionActivity : AppCompatActivity() {

    private lateinit var binding: PermissionActivityBinding

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires; its callback receives a map from permission name to granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(permissions)
        }

    /**
     * Refused permissions are split by whether the system would still show a rationale, but either
     * non-empty list leads to the same dialog. Example: {POST_NOTIFICATIONS: false} with no
     * rationale goes to deniedPermissions and shows the dialog; {POST_NOTIFICATIONS: true} leaves
     * both lists empty and enables the continue button.
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        val permissionsToRequest = mutableListOf<String>()
        val deniedPermissions = mutableListOf<String>()

        permissions.forEach { (perm, granted) ->
            if (!granted) {
                if (shouldShowRequestPermissionRationale(perm)) permissionsToRequest.add(perm)
                else deniedPermissions.add(perm)
            }
        }

        if (permissionsToRequest.isEmpty() && deniedPermissions.isEmpty()) updateContinueButton(true)
        else showPermissionDeniedDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the layout below is inflated.
        LocaleManager.applySavedLanguage(this)
        super.onCreate(savedInstanceState)
        binding = PermissionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        loadNativeAdPermission()
    }


    private fun loadNativeAdPermission() {
        val hasAdConsent = AdsConsentManager.getInstance(this).canRequestAds()

        // All four must hold: consent, network, the placement flag and the ads manager's enabled
        // state; otherwise the frame is cleared and hidden.
        if (hasAdConsent && NetworkUtils.isNetworkConnected(this) && AdsConstant.isLoadNativePermission &&
            com.nlbn.ads.util.AdsManager.getInstance().isAdsEnabled()
        ) {
            // Shown before the load starts; a failed load hides it again.
            binding.frameLayout.setVisibility(View.VISIBLE)
            com.nlbn.ads.util.AdsManager.getInstance()
                .loadNativeAd(this, getString(R.string.native_permission), object : NativeAdCallback() {
                    override fun onAdFailedToLoad() {
                        binding.frameLayout.removeAllViews()
                        binding.frameLayout.setVisibility(View.GONE)
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        val inflater = LayoutInflater.from(this@PermissionActivity)
                        // Inflated without a parent, then the adRoot background is removed before
                        // the view is attached.
                        val adView = inflater.inflate(R.layout.native_ad_layout, null) as NativeAdView
                        adView.findViewById<RelativeLayout>(R.id.adRoot)
                            .setBackground(null)
                        // Clearing first keeps only one ad in the frame if a second load finishes
                        // later.
                        binding.frameLayout.removeAllViews()
                        binding.frameLayout.addView(adView)
                        // Filled after it is attached to the frame.
                        com.nlbn.ads.util.AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                    }
                })
        } else {
            binding.frameLayout.removeAllViews()
            binding.frameLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Same flow as loadNativeAdPermission, gated by isLoadNativeNotification and using the
     * native_notification unit; both render into frameLayout, so whichever load finishes last
     * replaces the other.
     */
    private fun loadNativeAdsNotification() {
        Log.d("ntt", "loadNativeAdsNotification: ")
        val hasAdConsent = AdsConsentManager.getInstance(this).canRequestAds()

        if (hasAdConsent && NetworkUtils.isNetworkConnected(this@PermissionActivity) &&
            AdsConstant.isLoadNativeNotification && com.nlbn.ads.util.AdsManager.getInstance().isAdsEnabled()
        ) {
            binding.frameLayout.setVisibility(View.VISIBLE)
            com.nlbn.ads.util.AdsManager.getInstance()
                .loadNativeAd(this, getString(R.string.native_notification), object : NativeAdCallback() {
                    override fun onAdFailedToLoad() {
                        binding.frameLayout.removeAllViews()
                        binding.frameLayout.setVisibility(View.GONE)
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        val inflater = LayoutInflater.from(this@PermissionActivity)
                        val adView = inflater.inflate(R.layout.native_ad_layout, null) as NativeAdView
                        adView.findViewById<RelativeLayout>(R.id.adRoot)
                            .setBackground(null)
                        binding.frameLayout.removeAllViews()
                        binding.frameLayout.addView(adView)
                        com.nlbn.ads.util.AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                    }
                })
        } else {
            binding.frameLayout.removeAllViews()
            binding.frameLayout.setVisibility(View.GONE)
        }
    }

    private fun openAppSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK opens settings in its own task; the package URI targets this app's details
        // page.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.setData(Uri.fromParts("package", packageName, null))
        startActivity(settingsIntent)
    }

    private fun setupClickListeners() {
        // The click starts the notification ad load and then the dialog, which hides frameLayout
        // at once; the frame reappears only when the dialog is dismissed and ads are enabled.
        ViewUtils.setOnClickAction(binding.linearLayout) {
            loadNativeAdsNotification()
            showPermissionDeniedDialog()
        }

        ViewUtils.setOnClickAction(binding.subtitleText) {
            // This screen is not finished, so back returns here.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }


    /**
     * When enabled, the continue text is turned on with its enabled background, the switch shows
     * on and linearLayout is disabled so it cannot reopen the dialog. The false branch sets the
     * off icon and disables the text but leaves linearLayout's enabled state unchanged.
     */
    private fun updateContinueButton(enabled: Boolean) {
        if (enabled) {
            binding.subtitleText.isEnabled = true
            binding.linearLayout.isEnabled = false
            binding.subtitleText.background = getDrawable(R.drawable.bg_button_enabled)
            binding.imageEnd.setImageResource(R.drawable.ic_switch_on)
        } else {
            binding.imageEnd.setImageResource(R.drawable.ic_switch_off)
            binding.subtitleText.isEnabled = false
            binding.subtitleText.background = getDrawable(R.drawable.bg_button_disabled)
        }
    }

    private fun showPermissionDeniedDialog() {
        binding.frameLayout.setVisibility(View.GONE)
        // Not cancelable, so back or an outside tap will not close it; the positive button is the
        // only way out.
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setCancelable(false)
        alertDialog.setTitle(getString(R.string.permission))
        alertDialog.setMessage(getString(R.string.please_enable_notification))

        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.permission)
        ) { _, _ ->
            if (!com.nlbn.ads.util.AdsManager.getInstance().isAdsEnabled()) {
                AppResumeManager.getInstance().disableResumeForActivity(PermissionActivity::class.java)
            }
            openAppSettings()
            alertDialog.dismiss()
        }
        alertDialog.show()
        // Set after show(); it still fires for the dismiss from the positive button, since that
        // happens on a later click.
        alertDialog.setOnDismissListener {
            if (com.nlbn.ads.util.AdsManager.getInstance().isAdsEnabled()) {
                binding.frameLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun checkPermissionNotify(): Boolean {
        // Below API 33 notifications need no runtime grant, so this is always true there; from API
        // 33 on it checks POST_NOTIFICATIONS.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, including from the settings page.
        val isGranted = checkPermissionNotify()
        updateContinueButton(isGranted)
    }

}
