/*
 * Runs the launch screen: it applies the saved language, resets home counts, hides the navigation
 * bar, starts a Remote Config fetch that copies ad flags into AdsConstant, and builds an
 * AppUpdateManager whose listener picks the next step. When the update step reports it is handled,
 * an online device makes the J_2 `o` call with a block that runs loadInterAdsSplash and the two
 * AdsConstant native-language loaders, and the interstitial callback's onNextAction then opens
 * LanguageActivity. Offline, LanguageActivity opens after three seconds instead. The lifecycle
 * overrides forward resume, result, stop and destroy events to inAppUpdate and e_2.b(), so
 * initView must assign inAppUpdate before they run.
 */
package com.elvora.stracker.bodydiary.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import interstitial.InterstitialAdWrapper
import adcallback.AdCallbackBase
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.base.BaseFragment
import com.elvora.stracker.bodydiary.ui.language.LanguageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nlbn.ads.util.J_2
import com.nlbn.ads.util.e_2
import app.binding.ActivitySplashBinding
import navigation.NavigationFragment
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import app.util.AppUpdateManager
import app.util.InstallUpdatedListener
import app.util.LocaleManager
import app.util.NetworkUtils
import widget.OnProgressListener

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Assigned only in initView; onResume, onDestroy and onActivityResult all use it, and reaching
     * it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var inAppUpdate: AppUpdateManager
    private var currentProgress: Int = 0
    private var listIdAdsSplash: ArrayList<String> = ArrayList()
    private var mInterstitialAd: InterstitialAdWrapper? = null
    /**
     * Stays null until loadInterAdsSplash runs, so an onResume before that passes null to
     * e_2.b().j.
     */
    private var interCallback: AdCallbackBase? = null
    override fun bindViewModel() {
        // Tapping the version label skips the update and ad steps and goes straight to the
        // language screen.
        mDataBinding.versionText.setOnClickListener {
            openLanguageScreen()
            finish()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun createViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initView() {
        // Mirrors the bar's progress in the subtitle; for example, a progress of 42 shows "Loading
        // (42%)...".
        mDataBinding.progressSeekBar.setOnProgress(object : OnProgressListener {
            override fun onProgress(progress: Int) {
                mDataBinding.subtitleText.setText("Loading (" + progress + "%)...")
            }
        })

        LocaleManager.applySavedLanguage(this)
        AppPreferences.resetCountsHome(this)
        fullScreenCall()
        // Only starts the fetch; the flags reach AdsConstant later, when the fetch completes.
        getRemoteConfig()

        val adManager = J_2.m(this)
        if (!adManager.i()) adManager.p()

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Reads whatever value is active right now; the fetch started just above completes
        // asynchronously, so a newly published force_update may take effect only on a later
        // launch.
        val forceUpdate = remoteConfig.getBoolean("force_update")
        inAppUpdate = AppUpdateManager(this, forceUpdate, object : InstallUpdatedListener {
            override fun onUpdateHandled() {
                // Connectivity is checked once, at the moment the update step is reported handled,
                // and not again afterwards.
                if (NetworkUtils.isNetworkConnected(this@SplashActivity)) {
                    adManager.o(this@SplashActivity) {
                        loadInterAdsSplash()
                        AdsConstant.loadNativeLanguage(this@SplashActivity)
                        AdsConstant.loadNativeLanguageSelect(this@SplashActivity)
                    }
                } else {
                    // Offline there is no interstitial callback to move on, so a fixed 3000 ms
                    // delay opens the language screen instead.
                    Handler().postDelayed({
                        // Not when the splash has already been left, by the version label or back.
                        if (isFinishing || isDestroyed) return@postDelayed
                        openLanguageScreen()
                    }, 3000)
                }
            }

            override fun onUpdateCancelled() {
                // Cancelling the update closes the splash without opening any other screen.
                finish()
            }
        })
        Handler(Looper.getMainLooper()).postDelayed({},
            3000)
    }


    override fun switchFragment(fragment: NavigationFragment, bundle: Bundle?, addToBackStack: Boolean) {}
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}

    private fun getRemoteConfig() {
        // The minimum fetch interval, in seconds, comes from an integer resource, so the value can
        // be changed without touching this code.
        var time: Number = resources.getInteger(R.integer.minFetchInterval)
        Log.e("TAG", "initRemoteConfig: " + time)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(time.toLong()).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults are what getBoolean returns for any key that has never been fetched and
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate()
        // The listener is tied to this activity and is removed if the activity stops first. Flags
        // are copied only on success; on failure every AdsConstant flag keeps whatever value it
        // held before.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            if (it.isSuccessful) {
                AdsConstant.isLoadNativeIntro1 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro1")
                AdsConstant.isLoadNativeIntro2 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro2")
                AdsConstant.isLoadNativeIntro3 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro3")
                AdsConstant.isLoadNativeLanguage = mFirebaseRemoteConfig.getBoolean("is_load_native_language")
                AdsConstant.isLoadNativeLanguage2 =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_language_2")
                AdsConstant.isLoadInterIntro = mFirebaseRemoteConfig.getBoolean("is_load_inter_intro")
                AdsConstant.isLoadBannerAll = mFirebaseRemoteConfig.getBoolean("is_load_banner_all")
                AdsConstant.isLoadInterCalculate = mFirebaseRemoteConfig.getBoolean("is_load_inter_calculate")
                AdsConstant.isLoadInterAddWeight = mFirebaseRemoteConfig.getBoolean("is_load_inter_add_weight")
                AdsConstant.isLoadNativeHome = mFirebaseRemoteConfig.getBoolean("is_load_native_home")
                AdsConstant.isLoadInterHistory = mFirebaseRemoteConfig.getBoolean("is_load_inter_history")
                AdsConstant.isLoadNativeCalculator =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_calculator")
                AdsConstant.isLoadNativeWeight = mFirebaseRemoteConfig.getBoolean("is_load_native_weight")
                AdsConstant.isLoadNativeResultBmi =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_result_bmi")
                AdsConstant.isLoadNativeResultWeight =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_result_weight")
                AdsConstant.isLoadNativeAbout = mFirebaseRemoteConfig.getBoolean("is_load_native_about")
                AdsConstant.switchBannerCollapseBannerDefault =
                    mFirebaseRemoteConfig.getBoolean("switch_bannerCollapse_bannerDefault")
                AdsConstant.isLoadBannerCollapse =
                    mFirebaseRemoteConfig.getBoolean("is_load_banner_collapse")
                AdsConstant.isLoadInterStatic = mFirebaseRemoteConfig.getBoolean("is_load_inter_static")
                AdsConstant.isLoadNativeLanguageSelect =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_language_select")
                AdsConstant.isLoadInterIntro1 = mFirebaseRemoteConfig.getBoolean("is_load_inter_intro1")
                AdsConstant.isLoadNativePermission =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_permission")
                AdsConstant.isLoadInterNoti = mFirebaseRemoteConfig.getBoolean("is_load_inter_noti")
                AdsConstant.isLoadNativeConfirm = mFirebaseRemoteConfig.getBoolean("is_load_native_confirm")
                AdsConstant.isLoadNativeTarget = mFirebaseRemoteConfig.getBoolean("is_load_native_target")
                AdsConstant.isLoadRewardTarget = mFirebaseRemoteConfig.getBoolean("is_load_reward_target")
                AdsConstant.isLoadNativeNoMedia = mFirebaseRemoteConfig.getBoolean("is_load_native_nomedia")
                AdsConstant.isLoadNativeIntro4 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro4")
                AdsConstant.isLoadNativeNotification =
                    mFirebaseRemoteConfig.getBoolean("is_load_native_permission_notification")
                AdsConstant.isLoadNativeExit = mFirebaseRemoteConfig.getBoolean("is_load_native_exit")
                AdsConstant.isLoadInterBack = mFirebaseRemoteConfig.getBoolean("is_load_inter_back")
                AdsConstant.isLoadInterHome = mFirebaseRemoteConfig.getBoolean("is_load_inter_home")


            }

        }
    }

    private fun loadInterAdsSplash() {
        // Only onNextAction is overridden, so from the online path the language screen opens only
        // when this callback's onNextAction is invoked.
        interCallback = object : AdCallbackBase() {
            override fun onNextAction() {
                super.onNextAction()

                openLanguageScreen()
            }
        }
        // Stores the callback in interCallback before the call, because onResume later passes the
        // same object to e_2.b().j.
        e_2.b().i(
            this, getString(R.string.interSplashId), 5000, interCallback
        )
    }
    private fun openLanguageScreen() {
        // Finishing the splash means back from LanguageActivity does not return here, and it stops
        // the pending delayed open from firing a second time.
        showActivity(LanguageActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, which is why initView must already have
        // created inAppUpdate.
        inAppUpdate.checkForPendingUpdate()

        e_2.b().j(this, interCallback, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the update listener so it is not left pointing at a destroyed activity.
        inAppUpdate.unregisterListener()
        e_2.b().a()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so AppUpdateManager can see the results of requests it handles.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    private fun fullScreenCall() {
        val v = this.window.decorView
        // Hides the navigation bar; with IMMERSIVE_STICKY, a swipe shows it only briefly before it
        // hides again.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }


    override fun onStop() {
        super.onStop()
        // Makes the same e_2.b().a() call as onDestroy, but on every stop, so it also runs when
        // the splash is only sent to the background.
        e_2.b().a()
    }
}
