package widget

/** Told each new progress value (0 to 100) of the splash's progress bar. */
interface OnProgressListener {
    fun onProgress(progress: Int)
}
