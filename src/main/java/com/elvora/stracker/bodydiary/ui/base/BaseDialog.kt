/*
 * Builds a subclass dialog in onCreate by reapplying the saved language to the owning activity and
 * inflating the subclass layout through data binding as the content view. It then sets
 * cancelability from the constructor argument and calls initViews before initData, so views exist
 * when data is loaded.
 */
package com.elvora.stracker.bodydiary.ui.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager

abstract class BaseDialog(val activity: Activity, private val cancelable: Boolean) : Dialog(
    activity,
    R.style.DialogTheme
) {
    lateinit var mDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the saved language is applied before the layout below is
        // inflated.
        LocaleManager.applySavedLanguage(activity)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mDataBinding.root)

        setCancelable(cancelable)

        initViews()

        initData()
    }

    abstract fun initViews()

    abstract fun initData()


    abstract fun getLayoutId(): Int
}
