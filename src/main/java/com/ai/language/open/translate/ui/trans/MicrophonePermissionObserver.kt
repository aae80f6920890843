/*
 * Resumes speech recognition once the user returns to the dialog's host activity with microphone
 * permission granted. On every resume it checks RECORD_AUDIO, and if the permission is granted it
 * logs the grant, starts listening and shows the dialog. If starting fails, the dialog's dismiss
 * callback runs instead.
 */
package com.ai.language.open.translate.ui.trans

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsReporter
import app.speech.SpeechToTextDialog
import com.hjq.permissions.XXPermissions

class MicrophonePermissionObserver(
    val owner: SpeechToTextDialog
) : LifecycleEventObserver {
    var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            ON_PAUSE -> paused = true
            ON_RESUME -> {
                // The observer removes itself only on a resume that follows a pause, or on
                // destroy. A resume with no pause before it leaves the observer attached, but the
                // permission check still runs.
                if (paused) owner.hostActivity.lifecycle.removeObserver(this) else Unit
                if (XXPermissions.isGranted(owner.hostActivity, Manifest.permission.RECORD_AUDIO)) {
                    AnalyticsReporter.trackEventWithArg(
                        "AT_Perm_mic_enable", owner.lastText
                    )
                    try {
                        owner.speechRecognizer.startListening(
                            owner.listeningIntent
                        )
                        // If startListening throws, the dialog is not shown, and the catch runs
                        // the dismiss callback if one is set.
                        owner.showDialog(owner.hostActivity.supportFragmentManager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        owner.dismissCallback?.invoke()
                    }
                } else Unit
            }

            ON_DESTROY -> owner.hostActivity.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
