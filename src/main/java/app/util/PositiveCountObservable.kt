/*
 * Turns a held integer count into a shared Boolean stream that says whether the count is above
 * zero, delivered on the UI scheduler.
 */
package app.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import scheduler.SchedulerProvider

class PositiveCountObservable(schedulerProvider: SchedulerProvider) :
    Observable<Boolean>() {

    /**
     * Starts at 0, so the first value the subject holds maps to false.
     */
    private val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * share() lets all observers use one subscription to the subject.
     */
    private var sharedStream = stateSubject
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .onErrorReturnItem(0)
        .map { it > 0 }
        .share()

    override fun subscribeActual(observer: Observer<in Boolean>) {
        sharedStream.subscribe(observer)
    }

    internal fun reset() {
        // Pushing 0 makes current observers receive false.
        stateSubject.onNext(0)
    }

}
