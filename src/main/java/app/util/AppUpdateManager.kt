/*
 * Checks the Play update service once at construction and, when an update is available, launches
 * the immediate update flow from the given activity; otherwise it reports the update step as
 * handled. Install state changes come back through onStateUpdate, and a finished download is also
 * reported as handled. The activity must forward onActivityResult so that a declined flow reaches
 * onUpdateCancelled. checkForPendingUpdate re-queries the service to relaunch an immediate flow
 * already in progress, and unregisterListener undoes the registration made in init.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManager(
    activity: AppCompatActivity,
    checkForUpdate: Boolean,
    private
    val listener: InstallUpdatedListener
) : InstallStateUpdatedListener {

    private var activity: Activity = activity
    private var appUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Request code that tags this class's update flow so onActivityResult can pick out its result.
     */
    private val requestCode = 500
    /**
     * Holds the AppUpdateType of the last flow launched, or 0 if none has been started.
     */
    private var startedUpdateType = 0

    init {
        if (checkForUpdate) {
            // The query runs asynchronously, and unless a flow is started, each outcome (no
            // update, or failure) ends in exactly one onUpdateHandled call.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        startUpdateFlow(it, AppUpdateType.IMMEDIATE)
                    } else listener.onUpdateHandled()

                }
                .addOnFailureListener { it.printStackTrace(); listener.onUpdateHandled() }
            // Registration happens only on this branch, so install state callbacks arrive only
            // when a check was requested.
            appUpdateManager.registerListener(this)
        } else listener.onUpdateHandled()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a user cancel, counts as a cancellation;
        // RESULT_OK triggers no callback here.
        if (requestCode == this.requestCode && resultCode != Activity.RESULT_OK) {
            listener.onUpdateCancelled()
        }
    }

    fun unregisterListener() {
        appUpdateManager.unregisterListener(this)
    }

    fun checkForPendingUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // startedUpdateType stays 0 until startUpdateFlow stores the flow type. While it is 0, a
            // finished download is reported as handled. While it is 1, an update still in progress
            // is relaunched.
            if (startedUpdateType == 0) {
                if (it.installStatus() == InstallStatus.DOWNLOADED)
                    onUpdateDownloaded()
            } else if (startedUpdateType == AppUpdateType.IMMEDIATE && it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                startUpdateFlow(it, AppUpdateType.IMMEDIATE)
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Every other install status is ignored; only a completed download is passed on.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded()
        }
    }

    private fun onUpdateDownloaded() {
        listener.onUpdateHandled()
    }

    private fun startUpdateFlow(info: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(info,
            type,
            activity,
            requestCode
        )
        // Recorded after the launch so checkForPendingUpdate can tell an immediate flow was
        // started and relaunch it.
        startedUpdateType = type
    }

}
