package app.chat

import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.R
import kotlinx.coroutines.delay

// Shows the bot switch tip after a six second pause.
internal suspend fun guideHintJob(host: ChatViewModel) {
    // Cancelling the calling coroutine during this wait skips both the event and the tip.
    delay(6000L)
    AnalyticsReporter.trackEvent("AT_Bot_switch_guide", null)
    host.showTipWithDelay(host.getResourceContext().getString(R.string.bot_switch_tip), false)
}
