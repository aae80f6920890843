package haptics

import android.os.Vibrator

/** The vibrator the index bar ticks with, fetched once (FastScrollHelper). */
object VibratorHolder {
    @JvmField
    var vibrator: Vibrator? = null
}
