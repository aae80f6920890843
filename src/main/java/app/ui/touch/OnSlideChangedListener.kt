package app.ui.touch

/** Set on a SlidingLayout to be told of a slide (moved); SlideDragCallback reads it. */
interface OnSlideChangedListener
