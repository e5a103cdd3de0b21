package com.elvora.stracker.bodydiary.ui.base

import F6.e_2
import I6.a_2
import androidx.lifecycle.ViewModel
import app.util.PositiveCountObservable
import repository.DataManager
import rx.SchedulerProvider

open class BaseViewModel : ViewModel() {
    lateinit var baseView: BaseContract
    lateinit var navigators: ActivityNavigator
    lateinit var dataManager: DataManager
    lateinit var schedule: SchedulerProvider
    private val disposables = a_2()

    lateinit var subscribeScheduler: e_2
    lateinit var observeScheduler: e_2
    lateinit var computeScheduler: e_2
    lateinit var progressBar: PositiveCountObservable

    /**
     * Must run before any scheduler field or progressBar is read. ViewModelFactory calls it right
     * after construction.
     */
    fun init(dataManager: DataManager, scheduler: SchedulerProvider) {
        this.dataManager = dataManager
        this.schedule = scheduler
        subscribeScheduler = scheduler.io()
        observeScheduler = scheduler.ui()
        computeScheduler = scheduler.computation()
        progressBar = PositiveCountObservable(scheduler)
    }

    private val disposableFactory = lazy { W6.b_2.r() }

    protected override fun onCleared() {
        disposables.e()
        super.onCleared()
    }

    /**
     * Resets progressBar and disposes subscriptions while the ViewModel stays alive. onCleared
     * disposes them again at final teardown.
     */
    fun release() {
        progressBar.reset()
        disposables.e()
    }
}
