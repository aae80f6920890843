/*
 * On each switch toggle, this logs an analytics event with "on" or "off" and stores the boolean
 * through PrefStore.
 */
package app.chat

import android.widget.CompoundButton
import app.analytics.AnalyticsReporter
import app.translate.PrefStore

class SpeakSettingListener(val owner: ChatSettingsDialog) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val state = if (checked) "on" else "off"
        AnalyticsReporter.trackEventWithArg("AT_Conver_trans_settings_speak", state)
        PrefStore.put(checked, "JNZRVASwIu")
    }

}
