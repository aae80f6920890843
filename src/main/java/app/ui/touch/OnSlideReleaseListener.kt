package app.ui.touch

/** Set on a SlidingLayout to be told of a slide (released); SlideDragCallback reads it. */
interface OnSlideReleaseListener
