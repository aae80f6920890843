package app.ui.touch

/** Told when a floating window starts and ends being dragged. */
interface SlideListener {
    fun onSlideStart()
    fun onSlideEnd()
}
