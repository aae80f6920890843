/*
 * Handles taps in the translation detail dialog, running one action chosen by a fixed index:
 * speech playback of the source or translated text, sharing, favouriting, copying, or expanding a
 * text view. It reads and writes state on the owning TransDetailDialog. originalText records which
 * text is being spoken, collected records whether the pair is saved, and the binding, cast to
 * ProfileHeaderBinding2, supplies the text views and icons. Speech is handed to FileSettings with
 * a SpeechPlaybackCallback, which sets originalText when playback starts and clears it when
 * playback ends or fails, so the next tap can tell whether to stop or start.
 */
package app.camera

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.analytics.AnalyticsReporter
import app.config.AdConfig
import app.speech.ConfirmDialogFragment
import app.translate.FileSettings
import app.translate.ToastUtils
import app.ui.binding.ProfileHeaderBinding2
import app.util2.TranslateRequest
import com.ai.language.open.translate.R
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Index mapping: 0 toggles addressText, 1 toggles statusText, 2 copies toText, 3 toggles the
 * favourite, 4 shares toText, 5 speaks fromText, and any other value speaks toText.
 */
class DetailClickHandler(
    private val owner: TransDetailDialog,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (index) {
            5 -> {
                // If originalText equals fromText, the source text is the one playing, so this tap
                // stops it and rewinds the left icon animation to its first frame instead of
                // restarting speech.
                if (owner.originalText == owner.fromText) {
                    owner.originalText = ""
                    FileSettings.stopSpeech()
                    var bg = (owner.binding!! as ProfileHeaderBinding2).leftIcon.drawable
                    (bg as AnimationDrawable).stop()
                    bg.selectDrawable(0)
                } else {
                    // The play event is tracked only when playback is being started, not when it
                    // is stopped.
                    AnalyticsReporter.trackEvent(
                        "AT_Cam_trans_detail_play",
                        null
                    )
                    // A non-empty originalText here means the translated text is still playing, so
                    // it is stopped and the right icon is reset before the source is spoken; this
                    // keeps only one animation running.
                    if (owner.originalText!!.isNotEmpty()) {
                        owner.originalText = ""
                        FileSettings.stopSpeech()
                        val bg = (owner.binding!! as ProfileHeaderBinding2).rightIcon.drawable
                        (bg as AnimationDrawable).stop()
                        bg.selectDrawable(0)
                    }
                    // When the engine cannot speak the source language, a ConfirmDialogFragment is
                    // shown instead; on both paths nothing happens if owner.activity is null.
                    if (FileSettings.isSpeechAvailable(FileSettings.sourceLanguage)) {
                        val activity = owner.activity
                        if (activity != null) {
                            // The callback's last argument, 0, makes it record fromText as the
                            // playing text on start; the else branch passes 1 so that it records
                            // toText.
                            FileSettings.speak(
                                owner.fromText,
                                FileSettings.sourceLanguage,
                                SpeechPlaybackCallback(
                                    activity,
                                    owner,
                                    (owner.binding!! as ProfileHeaderBinding2).leftIcon.drawable,
                                    0
                                )
                            )
                        }
                    } else {
                        val activity = owner.activity
                        if (activity != null) {
                            val confirmDialogFragment = ConfirmDialogFragment()
                            confirmDialogFragment.showDialog(
                                activity.supportFragmentManager
                            )
                        }
                    }
                }
            }

            4 -> {
                AnalyticsReporter.trackEvent(
                    "AT_Cam_trans_detail_share",
                    null
                )
                // The translated text goes out as plain text in EXTRA_TEXT, and the chooser lets
                // the user pick the receiving app.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, owner.toText)
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        "share"
                    )
                )
            }

            3 -> {
                AnalyticsReporter.trackEvent(
                    "AT_Cam_trans_detail_fav",
                    null
                )
                // The favourite is saved from the texts currently shown in addressText and
                // statusText, with the current language pair, rather than from fromText and
                // toText.
                if (!owner.collected) {
                    val tempData = TranslateRequest()
                    tempData.fromLang = FileSettings.sourceLanguage
                    tempData.toLang = FileSettings.targetLanguage
                    tempData.sourceText = (owner.binding!! as ProfileHeaderBinding2).addressText.text.toString()
                    tempData.targetText = (owner.binding!! as ProfileHeaderBinding2).statusText.text.toString()
                    // The insert runs on ToastUtils.scope, and the toast is shown back on the main
                    // dispatcher; the star icon and the collected flag change at once, before the
                    // database write finishes.
                    ToastUtils.scope.launch {
                        TranslateDB.getInstance().getHistoryDao().insert(tempData)
                        withContext(Dispatchers.Main, ShowFirstToastTask(null) as suspend CoroutineScope.() -> Any)
                    }
                    (owner.binding!! as ProfileHeaderBinding2).nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_star_filled,
                        0
                    )
                    owner.collected = true
                } else {
                    ToastUtils.scope.launch {
                        // The saved record is looked up by source text and both languages; if none
                        // matches, nothing is deleted, but the toast still appears.
                        val tempData = TranslateDB.getInstance().getHistoryDao().find(
                            owner.requireBinding().addressText.text.toString(),
                            FileSettings.sourceLanguage,
                            FileSettings.targetLanguage
                        )
                        if (tempData != null) {
                            TranslateDB.getInstance().getHistoryDao().delete(tempData)
                        }
                        withContext(Dispatchers.Main, ShowSecondToastTask(null) as suspend CoroutineScope.() -> Any)
                    }
                    (owner.binding!! as ProfileHeaderBinding2).nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_star,
                        0
                    )
                    owner.collected = false
                }
            }

            2 -> {
                AnalyticsReporter.trackEvent(
                    "AT_Cam_trans_detail_copy",
                    null
                )
                val toStr = owner.toText
                // Failures while building or setting the clip are caught by runCatching, and the
                // success toast below is shown whichever way it went.
                runCatching {
                    val clip = ClipData.newPlainText(
                        AdConfig.getResourceContext().getString(R.string.label_copy_fav),
                        toStr
                    )
                    val clipboard =
                        AdConfig.getAppContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                }
                ToastUtils.showToast(R.string.label_copy_succeeded)
            }

            1 -> {
                // A maxLines of exactly 2 counts as collapsed, so the view expands to 100 lines
                // and dateText gets the expand-less icon; any other value collapses it back to 2
                // lines with the expand-more icon.
                if (owner.requireBinding().statusText.maxLines == 2) {
                    (owner.binding!! as ProfileHeaderBinding2).statusText.maxLines = 100
                    (owner.binding!! as ProfileHeaderBinding2).dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_less,
                        0
                    )
                } else {
                    (owner.binding!! as ProfileHeaderBinding2).statusText.maxLines = 2
                    (owner.binding!! as ProfileHeaderBinding2).dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_more,
                        0
                    )
                }
            }

            0 -> {
                // The same toggle applies to the source text in addressText, with the indicator
                // icon on phoneText.
                if (owner.requireBinding().addressText.maxLines == 2) {
                    (owner.binding!! as ProfileHeaderBinding2).addressText.maxLines = 100
                    (owner.binding!! as ProfileHeaderBinding2).phoneText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_less,
                        0
                    )
                } else {
                    (owner.binding!! as ProfileHeaderBinding2).addressText.maxLines = 2
                    (owner.binding!! as ProfileHeaderBinding2).phoneText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_expand_more,
                        0
                    )
                }
            }

            else -> {
                // This mirrors index 5 for the translated text. If originalText matches toText,
                // playback stops and the right icon is reset. If a different text is playing, it
                // is stopped and the left icon is reset, and then toText is spoken in the target
                // language.
                if (owner.originalText == owner.toText) {
                    owner.originalText = ""
                    FileSettings.stopSpeech()
                    var bg = (owner.binding!! as ProfileHeaderBinding2).rightIcon.drawable
                    (bg as AnimationDrawable).stop()
                    bg.selectDrawable(0)
                } else {
                    AnalyticsReporter.trackEvent(
                        "AT_Cam_trans_detail_play",
                        null
                    )
                    if (owner.originalText!!.isNotEmpty()) {
                        owner.originalText = ""
                        FileSettings.stopSpeech()
                        val bg = (owner.binding!! as ProfileHeaderBinding2).leftIcon.drawable
                        (bg as AnimationDrawable).stop()
                        bg.selectDrawable(0)
                    }
                    if (FileSettings.isSpeechAvailable(
                            FileSettings.targetLanguage
                        )
                    ) {
                        val activity = owner.activity
                        if (activity != null) {
                            FileSettings.speak(
                                owner.toText,
                                FileSettings.targetLanguage,
                                SpeechPlaybackCallback(
                                    activity,
                                    owner,
                                    (owner.binding!! as ProfileHeaderBinding2).rightIcon.drawable,
                                    1
                                )
                            )
                        }
                    } else {
                        val activity = owner.activity
                        if (activity != null) {
                            val confirmDialogFragment =
                                ConfirmDialogFragment()
                            confirmDialogFragment.showDialog(
                                activity.supportFragmentManager
                            )
                        }
                    }
                }
            }
        }
    }
}
