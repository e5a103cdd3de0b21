package common

/**
 * App calls prepare() before it creates the notification channel; nothing in the app gives it
 * work to do.
 */
object ResultBmiViewModel {
    fun prepare() {
    }
}
