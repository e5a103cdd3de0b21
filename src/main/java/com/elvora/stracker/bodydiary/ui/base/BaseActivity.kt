/*
 * Base for data-binding activities. In onCreate it asks App to inject the factory, data manager
 * and scheduler, applies the saved locale, inflates the layout, creates the view model and binds
 * it, then calls initView and bindViewModel in that order before going to sticky immersive
 * fullscreen. Injection has to come before the view model step, and fragments get the same three
 * objects through fragmentRequestInject.
 */
package com.elvora.stracker.bodydiary.ui.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.elvora.stracker.bodydiary.App
import data.DataManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.reflect.Field
import com.elvora.stracker.bodydiary.R
import scheduler.SchedulerProvider
import app.util.LocaleManager
import app.util.Logger

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(), ActivityNavigator {

    /**
     * Typed as BaseViewModel rather than VM, so a subclass must cast it to reach its own view
     * model.
     */
    lateinit var mViewModel: BaseViewModel
    private val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    private val mDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    lateinit var mDataBinding: DB
    var currentApiVersion:Int = 0
    lateinit var factory: ViewModelFactory
    lateinit var dataManager: DataManager
    lateinit var schedulerProvider: SchedulerProvider

    abstract fun getContentView():Int

    abstract fun createViewModel():Class<out ViewModel>

    abstract fun initView()

    abstract fun bindViewModel()

    private fun getProgressDialog(): ProgressDialog {
        return mProgressDialog
    }

    private fun hideLoading() {
        if (getProgressDialog().isShowing && !isFinishing) {
            Logger.log("hideProgress")
            getProgressDialog().dismiss()
        }
    }

    private fun showLoading() {
        if (!getProgressDialog().isShowing && !isFinishing) {
            Logger.log("showLoading")
            getProgressDialog().show()
        }
    }

    /**
     * On API levels below 33 this is true, since the notification permission does not exist there;
     * from 33 on it is true only when POST_NOTIFICATIONS is granted.
     */
    fun checkPermissionNotify() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED



    /**
     * Reads the lateinit fields, so it throws UninitializedPropertyAccessException if inject has
     * not run yet.
     */
    override fun fragmentRequestInject(fragment: BaseFragment<*, *>) {

        fragment.injectDependencies(factory,schedulerProvider,dataManager)

    }

    fun inject(
        factory: ViewModelFactory,
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
    ) {
        this.factory = factory
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? App)?.injectDependencies(this)
        LocaleManager.applySavedLanguage(this)
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this,getContentView())
        // If the application is not App, the safe cast gives null, nothing is injected, and
        // reading factory here throws.
        mViewModel = ViewModelProviders.of(this, factory).get(createViewModel()) as BaseViewModel
        // 2 is the binding variable id of the view model
        mDataBinding.setVariable(2, mViewModel)
        initView()
        bindViewModel()
        currentApiVersion = android.os.Build.VERSION.SDK_INT
        // LAYOUT_FULLSCREEN draws content under the bars, FULLSCREEN and HIDE_NAVIGATION hide
        // them, and IMMERSIVE_STICKY shows them only briefly after a swipe.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = flags
        val decorView: View = window.decorView
        // When the FULLSCREEN bit clears because the bars came back, the same flags are set again.
        decorView.setOnSystemUiVisibilityChangeListener(View.OnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility = flags
            }
        })
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        Log.d(this::class.java.name,"onCreate()...")

    }

    open fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            val decorView: View = window.decorView
            fullScreenImmersive(decorView)
        }
    }

    /**
     * Replaces the whole visibility value, so it hides navigation and asks for dark status bar
     * icons but drops the flags set in onCreate.
     */
    open fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * A null bundle becomes an empty one, so the intent always carries extras.
     */
    override fun showActivity(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activity)
            .apply {
                putExtras(bundle ?: Bundle())
            }
        startActivity(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

            // Dialogs and popups have their own decor views, so on focus loss every view in
            // WindowManagerGlobal's mViews list is made immersive and set to reapply this whenever
            // its visibility changes.
            if (!hasFocus) {
                try {
                    val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
                    val windowManagerGlobalMethod =
                        windowManagerGlobalClass.getMethod("getInstance")
                    val gInstance = windowManagerGlobalMethod.invoke(null)
                    val mViewsField: Field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews")
                    mViewsField.isAccessible = true
                    val gViews = mViewsField.get(gInstance) as ArrayList<View>
                    for (gView in gViews) {
                        fullScreenImmersive(gView)
                        gView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
                            fullScreenImmersive(gView)
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                // Regaining focus reapplies the flags to this activity's own window.
                fullScreenImmersive(window)
            }

    }

    /**
     * Loading dialog that cannot be cancelled, with no title and a transparent background, so only
     * dialog_loading shows and back presses do not dismiss it.
     */
    class ProgressDialog(context: Context) : Dialog(context) {
        init {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_loading)
            if (window != null) {
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }
}
