/*
 * Sets the music stream volume straight from a seek bar's progress and shows that number in the
 * dialog's third label.
 */
package app.chat

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import app.analytics.AnalyticsReporter

/** Слушатель сид-бара громкости. */
class VolumeSeekListener(val settingsFragment: ChatSettingsDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val mgr = com.bumptech.glide.c_2.j().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        try {
            // Progress is used unchanged as the volume index. A SecurityException is ignored so
            // that the label below is still updated.
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_VIBRATE)
        } catch (e: SecurityException) {
        }
        (ChatSettingsDialog.getBinding(settingsFragment)).labelThree.setText(progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /**
     * Analytics fire only when the drag ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        AnalyticsReporter.trackEvent("AT_Conver_trans_settings_vol", null)
    }
}
