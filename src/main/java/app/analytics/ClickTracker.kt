package app.analytics

import android.view.View


/**
 *  事件统计
 */
class ClickTracker {
    /**
     * Selects the toString layout; the only constructor sets it to 0.
     */
    @JvmField
    val kind: Int

    @JvmField
    var owner: Any?

    @JvmField
    var shouldShowEvent: Any?

    @JvmField
    var showEvent: Any?

    @JvmField
    var clickEvent: Any?

    @JvmField
    var maskPattern: Int

    /**
     * The three event names are stored as Any?, and the report helpers cast them back to String,
     * so they must stay Strings.
     */
    constructor(
        owner: EventLogger,
        shouldShowEvent: String,
        showEvent: String,
        clickEvent: String,
        maskPattern: Int
    ) {
        kind = 0
        this.owner = owner
        this.shouldShowEvent = shouldShowEvent
        this.showEvent = showEvent
        this.clickEvent = clickEvent
        this.maskPattern = maskPattern
    }

    /**
     * Only kind 2 produces the labelled multi-line dump, with a null owner printed as "matrix:
     * null". Every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val builder = StringBuilder(200)
                builder.append("<<\n mode: ")
                builder.append(shouldShowEvent)
                builder.append("\n ecLevel: ")
                builder.append(showEvent)
                builder.append("\n version: ")
                builder.append(clickEvent)
                builder.append("\n maskPattern: ")
                builder.append(maskPattern)
                if (owner == null) {
                    builder.append("\n matrix: null\n")
                } else {
                    builder.append("\n matrix:\n")
                    builder.append(owner)
                }
                return builder.append(">>\n").toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun reportShow(
            clickTracker: ClickTracker,
            id: String
        ) {
            // The event name comes from showEvent; the id is sent under the
            // single key "x9tn".
            val map = mapOf("x9tn" to id)
            // A null or non-String showEvent makes the cast throw before anything is sent.
            EventLogger.sendEvent(clickTracker.showEvent as String, map)
        }

        @JvmStatic
        fun reportClick(clickTracker: ClickTracker, id: String) {
            val map = mapOf("x9tn" to id)
            EventLogger.sendEvent(clickTracker.clickEvent as String, map)
        }

        /** An ad of the tracker's format was clicked in the scene id (the ad listeners' name for reportClick). */
        @JvmStatic
        fun record(clickTracker: ClickTracker, id: String) = reportClick(clickTracker, id)

    }

}
