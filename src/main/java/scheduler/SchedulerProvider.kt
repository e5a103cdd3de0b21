/*
 * Gives callers RxJava schedulers for I/O, main-thread and computation work.
 */
package scheduler

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
    fun computation(): Scheduler
}
