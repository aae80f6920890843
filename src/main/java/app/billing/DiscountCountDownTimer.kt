/*
 * Runs a one-second CountDownTimer whose kind selects which activity it casts to and updates: kind
 * 0 a DiscountActivity, kind 1 a DiscountMainActivity, and any other kind a MainActivity. Each
 * tick stores the remaining milliseconds on that activity before rendering. onFinish zeroes or
 * hides the countdown views, and for kind 1 it does so only while the activity is not destroyed.
 */
package app.billing

import android.os.CountDownTimer
import android.view.View
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.discount.DiscountActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.ai.language.open.translate.ui.main.MainActivity
import java.text.NumberFormat
import java.util.Locale

/**
 * Countdown shared by the discount screens (kind 0 and 1) and the main screen (other kinds).
 */
class DiscountCountDownTimer(
    val activity: BaseActivity<*, *>,
    millis: Long,
    val kind: Int,
) : CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        when (kind) {
            0 -> {
                val act = activity as DiscountActivity
                act.binding!!.run {
                    priceText.text = "0"
                    dateText.text = "0"
                    durationText.text = "0"
                    authorText.text = "0"
                }
            }
            1 -> {
                val act = activity as DiscountMainActivity
                if (!act.isActivityDestroyed()) {
                    act.countdownLayout?.visibility = View.GONE
                    act.refreshItems()
                }
            }
            else -> {
                val act = activity as MainActivity
                act.binding.tvDiscountRed.text = "00:00"
                act.binding!!.tvDiscountRed.visibility = View.GONE
            }
        }
    }
    /**
     * The tick interval is 1000 ms, and the remaining time is truncated to whole seconds, so 59999
     * ms shows as 00:59.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val act = activity as DiscountActivity
                act.remainingMillis = millisUntilFinished
                act.updateCountdownText()
            }
            1 -> {
                val act = activity as DiscountMainActivity
                act.remainingMillis = millisUntilFinished
                // Example: 277000 ms gives 277 s, which is 4 min and 37 s and is formatted as
                // "04:37".
                val totalSeconds = millisUntilFinished / 1000L
                val minutes = totalSeconds / 60L
                val seconds = totalSeconds % 60L
                val nf = NumberFormat.getInstance(Locale.getDefault())
                val minutesStr = nf.format(minutes)
                val secondsStr = nf.format(seconds)
                val timeText = String.format(
                    "%s:%s",
                    minutesStr.padStart(2, '0'),
                    secondsStr.padStart(2, '0'),
                )
                // The four views take characters 0, 1, 3 and 4, skipping the colon, so "04:37"
                // yields 0, 4, 3 and 7; a string of four characters or fewer leaves the views
                // unchanged.
                if (timeText.length > 4) {
                    act.timerHours?.text = timeText.first().toString()
                    act.timerMinutes?.text = timeText[1].toString()
                    act.timerSeconds?.text = timeText[3].toString()
                    act.timerTenths?.text = timeText[4].toString()
                }
            }
            else -> {
                val act = activity as MainActivity
                act.discountDuration = millisUntilFinished
                // This uses the same minute and second arithmetic as kind 1, but the whole "mm:ss"
                // string goes into a single view.
                val totalSeconds = millisUntilFinished / 1000L
                val minutes = totalSeconds / 60L
                val seconds = totalSeconds % 60L
                val locale = Locale.getDefault()
                val nf = NumberFormat.getInstance(locale)
                val minutesStr = nf.format(minutes)
                val secondsStr = nf.format(seconds)
                val timeText = String.format(
                    "%s:%s",
                    minutesStr.padStart(2, '0'),
                    secondsStr.padStart(2, '0'),
                )
                act.binding!!.tvDiscountRed.run {
                    text = timeText
                    // 4 and 3 are View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR, so for Arabic
                    // the time is laid out right to left.
                    textDirection = if (locale.language == "ar") 4 else 3
                }
            }
        }
    }
}
