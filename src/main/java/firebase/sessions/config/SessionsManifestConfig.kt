/*
 * Reads Firebase session settings from the app's manifest meta-data, which is fetched once at
 * construction and replaced by an empty bundle when the app declares none. Each property returns
 * null when its key is missing, so callers can tell an unset value apart from a value that was
 * set.
 */
package firebase.sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** A [SessionConfigSource] that reads values from the local manifest metadata. */
internal class SessionsManifestConfig(context: Context) : SessionConfigSource {
  private val metaData =
    context.packageManager
      .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      .metaData ?: Bundle.EMPTY

  override val sessionsEnabled: Boolean?
    get() =
      if (metaData.containsKey(ENABLED))
        metaData.getBoolean(ENABLED)
      else null

  override val restartTimeout: Duration?
    get() =
      if (metaData.containsKey(SESSION_RESTART_TIMEOUT))
        /**
         * The stored value is read as a whole number of seconds, so 1800 becomes a 30-minute
         * Duration.
         */
        metaData.getInt(SESSION_RESTART_TIMEOUT).seconds
      else null

  override val samplingRate: Double?
    get() =
      if (metaData.containsKey(SAMPLING_RATE))
        metaData.getDouble(SAMPLING_RATE)
      else null

  private companion object {
    const val ENABLED = "firebase_sessions_enabled"
    const val SESSION_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"
    const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
  }
}
