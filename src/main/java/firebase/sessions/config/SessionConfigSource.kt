package firebase.sessions.config

import kotlin.time.Duration

/** A source of session settings. A null value means the source does not set it. */
internal interface SessionConfigSource {
  val sessionsEnabled: Boolean?

  val restartTimeout: Duration?

  val samplingRate: Double?
}
