package app.session.util

/** The one shared Config instance. */
object Config {
    fun getInstance(): Config = this
}
