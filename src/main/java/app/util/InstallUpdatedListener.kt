package app.util

/**
 * What AppUpdateManager reports: the update check is done with no update to install, or the user
 * declined the update flow.
 */
interface InstallUpdatedListener {
    fun onUpdateHandled()

    fun onUpdateCancelled()
}
