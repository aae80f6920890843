package app.ui.touch

/** Set on a SlidingLayout to be told of a slide (finished: the row is slid open or back); SlideDragCallback reads it. */
interface OnSlideFinishListener
