/*
 * Reacts to the end of an animation on a SwipeRefreshLayout, branching on mode. In mode 0, when v
 * is set it restarts d0 at alpha 255, asks the NewsListActivity's HistoryViewModel to reload
 * history if i0 is set and u is non-null, and stores U's top in J; when v is clear it calls l().
 * Any other mode stores a new 150 ms ShrinkAnimation in f0 and starts it on U.
 */
package animation

import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ai.language.open.translate.ui.news.NewsListActivity
import app.news.adapter.HistoryViewModel
import app.transport.CallbackDispatcher

class SwipeAnimationListener(
    @JvmField val refreshLayout: SwipeRefreshLayout,
    @JvmField val mode: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        when (mode) {
            0 -> {
                if (refreshLayout.v) {
                    refreshLayout.d0.setAlpha(255)
                    refreshLayout.d0.start()
                    if (refreshLayout.i0) {
                        val listener = refreshLayout.u
                        // The casts expect u to be a CallbackDispatcher whose owner is a
                        // NewsListActivity; any other listener throws ClassCastException.
                        if (listener != null) {
                            // Refresh callback of NewsListActivity.
                            val activity = (listener as CallbackDispatcher).owner as NewsListActivity
                            (activity.getViewModel() as HistoryViewModel).loadHistory(false, null)
                        }
                    }
                    refreshLayout.J = refreshLayout.U.top
                } else {
                    refreshLayout.l()
                }
            }
            else -> {
                refreshLayout.f0 = ShrinkAnimation(refreshLayout, 1)
                refreshLayout.f0.setDuration(150)
                refreshLayout.U.listener = null
                refreshLayout.U.clearAnimation()
                refreshLayout.U.startAnimation(refreshLayout.f0)
            }
        }
    }
}
