/*
 * Drives a SlidingLayout row with ViewDragHelper. Only touchView can be dragged, only leftward,
 * and up to slideWidth. On release, slidingFlag records whether the drag was short enough to snap
 * back, and the row settles closed or fully open. When dragging ends, a row left open with a
 * SlideDeleteTarget listener has its item deleted from favorites or history, and an analytics
 * event is logged.
 */
package app.ui.touch

import android.view.View
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.widget.SlidingLayout
import app.favorite.FavoriteItem
import app.favorite.SlideFinishAction as SlideDeleteTarget
import app.history.HistoryItem
import androidx.customview.widget.ViewDragHelper

class SlideDragCallback(val slidingLayout: SlidingLayout) : ViewDragHelper.Callback() {
    override fun tryCaptureView(view: View, i: Int): Boolean {
        // Capture is refused while canSlide is false and for every child other than touchView.
        if (!slidingLayout.canSlide || view != slidingLayout.touchView) {
            return false
        }
        return true
    }

    override fun clampViewPositionHorizontal(view: View, i: Int, dx: Int): Int {
        // Keeps left within [−slideWidth, 0]: with slideWidth 200, −250 becomes −200 and 30
        // becomes 0.
        return kotlin.math.min(
            kotlin.math.max(i, -slidingLayout.slideWidth), 0
        )
    }

    override fun getViewHorizontalDragRange(view: View): Int {
        return slidingLayout.slideWidth
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        // dragOffset holds the signed left position, and unusedCount holds the same distance as a
        // positive number.
        slidingLayout.dragOffset = left
        slidingLayout.unusedCount = -left
        slidingLayout.onSlideChangedListener
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val i = slidingLayout.dragOffset
        // With recoverWidth 100, a drag to −60 snaps back to 0, while −150 opens fully to
        // −slideWidth. onViewDragStateChanged reads this flag later.
        slidingLayout.slidingFlag = Math.abs(i) < slidingLayout.recoverWidth
        if (slidingLayout.slidingFlag) {
            slidingLayout.viewDragHelper.settleCapturedViewAt(0, 0)
        } else {
            slidingLayout.viewDragHelper.settleCapturedViewAt(-slidingLayout.slideWidth, 0)
        }
        slidingLayout.onSlideReleaseListener
        // Redraws the layout once the settle target is set.
        slidingLayout.invalidate()
    }

    override fun onViewDragStateChanged(state: Int) {
        // Acts only on drag state 0, using the slidingFlag that the last release stored.
        if (state == 0) {
            if (slidingLayout.onSlideFinishListener != null) {
                val recovered = slidingLayout.slidingFlag
                val target = slidingLayout.onSlideFinishListener!! as SlideDeleteTarget
                val kind = target.kind
                val item = target.item
                val activity = target.activity
                // Kind 0 deletes from favorites, any other kind from history.
                when (kind) {
                    // A row that snapped back deletes nothing.
                    0 -> if (!recovered) {
                        AnalyticsReporter.trackEvent("AT_Fav_delete", null)
                        (activity as FavoriteActivity).viewModel.removeFavorite(
                            item as FavoriteItem
                        )
                        return
                    } else {
                        return
                    }

                    else -> if (!recovered) {
                        AnalyticsReporter.trackEvent("AT_History_delete", null)
                        (activity as TransHistoryActivity).viewModel.deleteItem(
                            item as HistoryItem
                        )
                    } else {
                        return
                    }
                }
            }
            return
        }
    }
}
