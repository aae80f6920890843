/*
 * Saves the position of one of two settings seek bars as a float preference and echoes the stored
 * value in a label. Index 0 writes one key and updates labelTwo; any other index writes the other
 * key and updates labelOne.
 */
package app.chat

import android.widget.SeekBar
import app.analytics.AnalyticsReporter
import app.translate.PrefStore
import app.ui.binding.SeekBarSettingsBinding

/** Слушатель сид-баров скорости/интонации. */
class SettingsSeekListener(val index: Int, val settingsFragment: ChatSettingsDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (index) {
            0 -> {
                // Progress is divided by 100, so 150 is saved as 1.5. The label reads the value
                // back with 1 as the default.
                PrefStore.put(progress.toFloat() / 100f, "hUvZUpOGPQ")
                (settingsFragment.binding as SeekBarSettingsBinding).labelTwo.setText(
                    PrefStore.getFloat("hUvZUpOGPQ", 1f).toString()
                )
            }
            else -> {
                PrefStore.put(progress.toFloat() / 100f, "ngEHrNeVwr")
                (settingsFragment.binding as SeekBarSettingsBinding).labelOne.setText(
                    PrefStore.getFloat("ngEHrNeVwr", 1f).toString()
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /**
     * Analytics fire once when the drag ends, not on each progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (index) {
            0 -> AnalyticsReporter.trackEvent("AT_Conver_trans_settings_rate", null)
            else -> AnalyticsReporter.trackEvent("AT_Conver_trans_settings_pitch", null)
        }
    }
}
