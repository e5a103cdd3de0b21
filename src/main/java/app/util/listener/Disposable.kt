package app.util.listener

/** A registration that can be undone. */
interface Disposable {
    fun dispose()
}
