/*
 * Runs the about screen: a caption rendered from HTML that opens a web page when tapped, a back
 * icon that closes the screen, and an optional native ad in the overlay frame. The ad path checks
 * overall ad availability first, then a flag in AdsConstant; with the flag on it shows a shared
 * native ad that was already loaded, or requests a new one. The resume manager is disabled for
 * this activity just before the browser is launched, and onResume enables it again when the user
 * comes back.
 */
package com.elvora.stracker.bodydiary.ui.about

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModel
import app.binding.ActivityAboutBmiBinding
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsAvailability
import com.nlbn.ads.util.AppResumeManager
import com.elvora.stracker.bodydiary.R
import gridmenu.AboutViewModel

class AboutActivity : BaseActivity<ActivityAboutBmiBinding, AboutViewModel>() {

    override fun getContentView(): Int {
        return R.layout.activity_about_bmi
    }

    override fun createViewModel(): Class<out ViewModel> {
        return AboutViewModel::class.java
    }

    override fun initView() {
        // Compact mode separates block elements with single line breaks instead of blank lines.
        val strCaption: String = getString(R.string.about_caption)
        mDataBinding.captionView.text=
            Html.fromHtml(strCaption, Html.FROM_HTML_MODE_COMPACT)

        if (AdsAvailability.getInstance(this).isAvailable()){
            loadNativeAd()
        }

    }

    override fun bindViewModel() {
        mDataBinding.iconTop.setOnClickListener {
            this.finish()
        }
        mDataBinding.captionView.setOnClickListener {
            AppResumeManager.getInstance().disableForActivity(AboutActivity::class.java)
            val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ncbi.nlm.nih.gov/books/NBK1997/"))
            startActivity(httpIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        AppResumeManager.getInstance().enableForActivity(AboutActivity::class.java)

    }

    private fun loadNativeAd() {
        // With the flag off, the overlay is emptied and set to GONE so it takes no space.
        if (AdsConstant.isLoadNativeAbout) {
            // A shared ad is reused in place of a new request, and this method leaves
            // AdsConstant.nativeAll set.
            if (AdsConstant.nativeAll != null) {
                AdsConstant.nativeAll?.let { showNativeAd(it) }
            } else {
                    AdManager.getInstance().loadNativeAd(this, getString(R.string.native_about), object : NativeAdCallback() {
                        override fun onAdFailedToLoad() {
                            // On failure the overlay is emptied but stays visible.
                            mDataBinding.overlayFrame.removeAllViews()
                        }
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            val adView = LayoutInflater.from(this@AboutActivity).inflate(R.layout.layout_native_ad, null)
                            if (AdManager.getInstance().shouldClearAdBackground()) {
                                adView.findViewById<RelativeLayout>(R.id.ad_container).background = null
                            }
                            val nativeAdView = adView as NativeAdView
                            // Clearing first means the new ad replaces whatever the frame held
                            // instead of stacking on it.
                            mDataBinding.overlayFrame.removeAllViews()
                            mDataBinding.overlayFrame.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView);
                        }
                    })
            }
        } else {
            mDataBinding.overlayFrame.removeAllViews()
            mDataBinding.overlayFrame.visibility = View.GONE
        }
    }

    /**
     * Applies the same inflate, clear and populate steps as the load callback to an ad that
     * already exists.
     */
    private fun showNativeAd(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(this@AboutActivity).inflate(R.layout.layout_native_ad, null)
        if (AdManager.getInstance().shouldClearAdBackground()) {
            adView.findViewById<RelativeLayout>(R.id.ad_container).background = null
        }
        val nativeAdView = adView as NativeAdView
        mDataBinding.overlayFrame.removeAllViews()
        mDataBinding.overlayFrame.addView(adView)
        AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView);
    }
}
