package app.favorite

import android.app.Activity
import app.ui.touch.OnSlideFinishListener

/**
 * A list row's slide-to-delete target: kind 0 a favourite (FavoriteActivity), any other kind a
 * history entry (TransHistoryActivity). SlideDragCallback deletes item once the row stays open.
 */
class SlideFinishAction(val activity: Activity, val item: Any, val kind: Int) : OnSlideFinishListener
