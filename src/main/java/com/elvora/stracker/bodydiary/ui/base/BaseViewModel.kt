/*
 * Holds what every screen ViewModel shares: data access, three schedulers and a progress counter,
 * all set in init. The owning fragment assigns baseView and navigators afterwards, and release
 * resets progress and drops subscriptions when that fragment's view is destroyed.
 */
package com.elvora.stracker.bodydiary.ui.base

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.ViewModel
import app.util.PositiveCountObservable
import data.DataManager
import scheduler.SchedulerProvider

open class BaseViewModel : ViewModel() {
    lateinit var baseView: BaseContract
    lateinit var navigators: ActivityNavigator
    lateinit var dataManager: DataManager
    lateinit var schedulerProvider: SchedulerProvider
    private val disposables = CompositeDisposable()

    lateinit var subscribeScheduler: Scheduler
    lateinit var observeScheduler: Scheduler
    lateinit var computeScheduler: Scheduler
    lateinit var progressBar: PositiveCountObservable

    /**
     * Must run before any lateinit field here is read; ViewModelFactory.create calls it on every
     * new instance.
     */
    fun init(dataManager: DataManager, scheduler: SchedulerProvider) {
        this.dataManager = dataManager
        this.schedulerProvider = scheduler
        subscribeScheduler = scheduler.io()
        observeScheduler = scheduler.ui()
        computeScheduler = scheduler.computation()
        progressBar = PositiveCountObservable(scheduler)
    }

    private val eventSubject = lazy { PublishSubject.create<Any>() }

    protected override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun release() {
        progressBar.reset()
        disposables.clear()
    }
}
