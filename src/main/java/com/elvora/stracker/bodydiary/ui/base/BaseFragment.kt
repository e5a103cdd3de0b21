/*
 * Gives every screen fragment a shared lifecycle. In onAttach, an ActivityNavigator host injects
 * dependencies and the fragment gets its ViewModel from the factory. onCreateView inflates the
 * layout through data binding and passes that ViewModel to it. onViewCreated wires keyboard hiding
 * on touch, injects again, runs initViews then initData, and subscribes to the ViewModel's
 * progressBar stream to show or hide one loading dialog. onDestroyView releases the ViewModel
 * state and the subscription, so a recreated view starts with no progress shown.
 */
package com.elvora.stracker.bodydiary.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.LocaleManager
import app.util.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.elvora.stracker.bodydiary.R
import data.DataManager
import scheduler.SchedulerProvider

/**
 * VM constrains getViewModelClass only; viewModel is typed BaseViewModel, and dataBinding is typed
 * DB.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), BaseContract {

    /**
     * Scoped to this fragment by ViewModelProvider, so the same instance is kept across view
     * recreation while the fragment lives.
     */
    lateinit var viewModel: BaseViewModel
    /**
     * Must be set through injectDependencies before onAttach reaches the ViewModelProvider call,
     * because that call reads it.
     */
    lateinit var factory: ViewModelFactory
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var dataManager: DataManager
    lateinit var dataBinding: DB
    private lateinit var navigators: ActivityNavigator
    private lateinit var activity: Activity

    private var attached = false
    /**
     * Replaced in onAttach by the concrete subclass's simple name.
     */
    private var TAG = "BaseFragment"
    /**
     * Holds the progressBar subscription from observeTracking. onDestroyView clears it together with
     * viewModel.release().
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TAG = javaClass.simpleName
        Logger.log(("onAttach"))
        attached = true

        // viewModel, navigators and activity are set only when the host implements
        // ActivityNavigator. With any other host, the later reads in onCreateView, onViewCreated,
        // onDestroyView and getContext throw UninitializedPropertyAccessException.
        if (context is ActivityNavigator) {
            navigators = context
            navigators.fragmentRequestInject(this)
            activity = context as Activity

            viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
            viewModel.baseView = this
            viewModel.navigators = navigators
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses requireActivity rather than the activity field, which is set only for
        // ActivityNavigator hosts.
        LocaleManager.applySavedLanguage(requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.log(("onCreateView"))
        // Null when getLayoutId returns zero or less, and in that case dataBinding is left unset.
        val view = inflateLayout(inflater, container)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the progress counter and drops the ViewModel's own subscriptions, while the
        // ViewModel itself stays for the next view.
        viewModel.release()
        disposables.clear()
        // The hide that release() sends arrives after the clear, so the dialog is closed here.
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log(("onViewCreated"))
        // setup để khi tap outside thì ẩn bàn phím
        setupTouchListeners(view)

        // The host is asked to inject a second time on every new view, after the first request in
        // onAttach.
        navigators.fragmentRequestInject(this)
        initViews()
        initData()

        // Subscribed after initData, and each created view adds its own subscription to
        // disposables, which onDestroyView clears.
        observeTracking()
    }

    /**
     * Child of this class must implement this method
     */
    abstract fun initViews()

    /**
     * Loads the fragment's data; onViewCreated calls it right after initViews.
     */
    abstract fun initData()

    /**
     * Get layout ID for dataBinding. If return value <= 0 -> invalid dataBinding
     *
     * @return  The layout id to initialize dataBinding
     */
    abstract fun getLayoutId(): Int

    /**
     * Get ViewModel class for the fragment.
     */
    abstract fun getViewModelClass(): Class<VM>

    private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        var view: View? = null
        val layoutId = getLayoutId()
        if (layoutId > 0) {
            dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Binding variable id 2 receives the ViewModel; setVariable ignores the value and
            // returns false when the layout declares no variable with that id.
            dataBinding.setVariable(2, viewModel)
            view = dataBinding.root
        }
        return view
    }

    /**
     * Walks the view tree recursively. Every view except an EditText hides the keyboard on touch
     * and returns false, so the touch is not consumed and the view still handles it. Each
     * ViewGroup then recurses into its children, so EditTexts nested anywhere are reached but keep
     * their keyboard.
     */
    private fun setupTouchListeners(rootView: View) {
        if (rootView !is EditText) {
            rootView.setOnTouchListener { _, _ ->
                hideKeyboard()
                false
            }
        }

        if (rootView is ViewGroup) {
            for (i in 0 until (rootView as ViewGroup).childCount) {
                val innerView = (rootView as ViewGroup).getChildAt(i)
                setupTouchListeners(innerView)
            }
        }
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Non-cancelable loading dialog with no title and a transparent window background, so only the
     * dialog_loading layout is visible.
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

    private fun observeTracking() {
        // Work is subscribed on the io scheduler and delivered on the ui scheduler, so
        // showProgress and hideProgress run there.
        val disposable = viewModel.progressBar
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { b: Boolean ->
                Logger.log("trackingProgress $b")
                if (b) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        addDisposable(disposable)
    }

    /**
     * Built on first use against the host activity, giving one dialog per fragment instance; the
     * hideProgress call in onDestroyView creates it if nothing showed it earlier.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(activity) }

    open fun showProgress() {
        // The isShowing check keeps a repeated true from showing the dialog twice, and isAdded
        // stops it from showing once the fragment is removed.
        if (!progressDialog.isShowing && isAdded) {
            progressDialog.show()
        }
    }

    open fun hideProgress() {
        // A dismiss is skipped once the fragment is detached.
        if (progressDialog.isShowing && !isDetached) {
            progressDialog.dismiss()
        }
    }

    /**
     * Always returns the stored host activity instead of the framework's nullable context.
     */
    override fun getContext(): Context {
        return activity
    }

    /**
     * Supplies the values that onAttach and observeTracking read later, so it must run before the
     * ViewModelProvider call in onAttach.
     */
    fun injectDependencies(factory: ViewModelFactory, schedulerProvider: SchedulerProvider, dataManager: DataManager) {
        this.factory = factory
        this.schedulerProvider = schedulerProvider
        this.dataManager = dataManager
    }

    private fun hideKeyboard() {
        // Only the focused view can provide the window token, so with no focused view the keyboard
        // is left as it is.
        val view = activity.getCurrentFocus()
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    open fun openActivity(activityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, activityClass)
        var extras = bundle

        // A null bundle becomes an empty one, so putExtras always receives a Bundle.
        if (bundle == null) {
            extras = Bundle()
        }
        intent.putExtras(extras!!)
        startActivity(intent)
    }

}
