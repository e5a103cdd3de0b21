package app.util

import rx.SchedulerProvider

class PositiveCountObservable(schedulerProvider: SchedulerProvider) :
    F6.b_2<Boolean>() {

    /**
     * stateSubject starts at 0, so observers first receive false until a positive count arrives.
     */
    private val stateSubject: W6.a_2<Int> = W6.a_2.r(0)

    private var sharedStream = stateSubject
        .p(schedulerProvider.io())
        .g(schedulerProvider.ui())
        .j(0)
        .f { it > 0 }
        .l()

    override fun o(observer: F6.d_2<Boolean>) {
        sharedStream.b(observer)
    }

    internal fun reset() {
        // Pushes the same 0 that stateSubject starts with.
        stateSubject.d(0)
    }

}
