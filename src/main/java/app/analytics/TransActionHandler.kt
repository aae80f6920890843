/*
 * Serves as a shared two-argument callback whose kind picks the action. Kind 0 adds a string pair
 * to a JsonObject and is what EventLogger.sendEvent uses. Kinds 1 and 3 take a success flag and a
 * number and pass them to handleResult. Kind 2 applies a sort choice from a popup to
 * FileTransRecentActivity, and any other kind closes ScreenTransActivity once a drag offset passes
 * its threshold. handleResult has its own logic only for kind 1 and otherwise hands the pair back
 * to the target as a function, success first; invoke returns Unit in every branch.
 */
package app.analytics

import android.view.ViewGroup
import android.widget.TextView

import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.screen.ScreenTransActivity
import com.google.gson.JsonObject

import kotlin.math.abs

import app.callbacks.CaseLambda
import app.file.translate.FileSizeLimitDialog
import app.file.translate.FileSortOrder
import app.file.translate.FileTransViewModel
import app.file.translate.SortPopupWindow
import app.ui.ViewBoundsKt

class TransActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * For kind 1, success with value up to 50000 shows the first-run guide over the confirm
     * button, success above that shows the size limit dialog, and failure resets the pick screen
     * with one of two messages chosen by value.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleResult(value: Long, success: Boolean) {
        when (kind) {
            1 -> {
                val activity = target as FileTransActivity
                // All UI work is skipped once the activity is destroyed, so a late result does
                // nothing.
                if (!activity.isActivityDestroyed()) {
                    val statusView: TextView
                    val textRes: Int
                    if (success) {
                        activity.loadingDialog?.dismiss()
                        // Example: 50000 takes the guide path, 50001 the size limit path.
                        if (value <= 50000L) {
                            val btnConfirm = activity.pickBinding.titleText
                            // Returning here also skips the status text update at the end.
                            if (!activity.showSimpleGuide || activity.isActivityDestroyed()) {
                                return
                            }
                            val location = IntArray(2)
                            btnConfirm.getLocationOnScreen(location)
                            val left = location[0]
                            val top = location[1]
                            // Example: a button at left 100 with width 200 gives centerX 200.
                            val centerX = btnConfirm.width / 2 + left
                            val centerY = btnConfirm.height / 2 + top
                            val decorView = activity.window.decorView as ViewGroup
                            val params = ViewGroup.LayoutParams(-1, -1)
                            val guideConfirm = activity.guideBinding.textTitle
                            val confirmParams = guideConfirm.layoutParams
                                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                            // The guide title takes the button's size so it covers it exactly.
                            confirmParams.width = btnConfirm.width
                            confirmParams.height = btnConfirm.height
                            guideConfirm.layoutParams = confirmParams
                            val card = activity.guideBinding.cardView
                            val cardSize = ViewBoundsKt.measureSize(card)
                            val cardWidth = cardSize[0]
                            val cardHeight = cardSize[1]
                            val cardLayoutParams = card.layoutParams
                                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                            val cardParams = cardLayoutParams as ViewGroup.MarginLayoutParams
                            // Center the guide card on the confirm button
                            cardParams.leftMargin = centerX - cardWidth / 2
                            // With centerX 200 and a measured card width of 300, leftMargin is 50;
                            // a card wider than twice centerX gets a negative margin.
                            cardParams.topMargin = centerY - cardHeight / 2
                            card.layoutParams = cardParams
                            val root = activity.guideBinding.root
                            ViewBoundsKt.setOnClick(root, CaseLambda(8, btnConfirm, activity))
                            activity.guideSampleActive = true
                            AnalyticsReporter.trackEvent("AT_File_guide_step2", null)
                            // Layout params of -1 by -1 make the guide fill the decor view,
                            // covering the whole window.
                            decorView.addView(activity.guideBinding.root, params)
                            return
                        }
                        AnalyticsReporter.trackEvent("AT_File_trans_trans_exceed", null)
                        FileSizeLimitDialog(activity).show()
                        activity.showPickState()
                        statusView = activity.pickBinding.labelText
                        textRes = 2131820640
                    } else {
                        activity.loadingDialog?.dismiss()
                        activity.showPickState()
                        // On failure only value 1 selects the first message; any other value,
                        // including 0, selects the second.
                        if (value == 1L) {
                            statusView = activity.pickBinding.labelText
                            textRes = 2131820613
                        } else {
                            statusView = activity.pickBinding.labelText
                            textRes = 2131820612
                        }
                    }
                    // One setText call serves every path that did not return for the guide.
                    statusView.setText(textRes)
                }
            }
            else -> (target as Function2<Any?, Any?, Any?>).invoke(success, value)
        }
    }

    override fun invoke(p1Any: Any?, p2Any: Any?): Any? {
        when (kind) {
            0 -> {
                (target as JsonObject).addProperty(p1Any as String, p2Any as String)
                return Unit
            }
            1 -> {
                val success = p1Any as Boolean
                handleResult((p2Any as Number).toLong(), success)
                return Unit
            }
            2 -> {
                val popup = p1Any as SortPopupWindow
                val sortOrder = p2Any as FileSortOrder
                popup.dismiss()
                val activity = target as FileTransRecentActivity
                // Picking the current order again flips the direction, while a different order
                // starts ascending. Example: when sorted ascending by order A, picking A gives
                // descending and picking B gives ascending by B.
                activity.isAscending = if (activity.currentSortOrder == sortOrder) !activity.isAscending else true
                activity.currentSortOrder = sortOrder
                (activity.viewModel as FileTransViewModel).sortFiles(activity.currentSortOrder, activity.isAscending)
                return Unit
            }
            3 -> {
                val success = p1Any as Boolean
                handleResult((p2Any as Number).toLong(), success)
                return Unit
            }
            else -> {
                val p0 = p1Any as Number
                val p1 = p2Any as Number
                val dx = abs(p0.toFloat())
                val dy = abs(p1.toFloat())
                val activity = target as ScreenTransActivity
                val threshold = activity.swipeBackThreshold.value
                // abs makes direction irrelevant; with threshold 100, a drag of (-120, 10)
                // finishes the activity and (80, 90) does not.
                if (dx > threshold || dy > threshold) {
                    activity.finish()
                }
                return Unit
            }
        }
    }

}
