/*
 * Translates the input text off the main thread and hands the result to ShowTranslationCoroutine
 * on the main thread. It first waits for a window layout job, then identifies the input's language
 * with a blocking Tasks.await and maps that code to the form the app uses. The engine comes from
 * the stored engine preference and the DS-choose remote flag. A cached translation may be reused,
 * and suggestedLang is set when the cache confirms a detected language that differs from the
 * chosen source.
 */
package app.speech

import app.translate.AdMeta
import app.translate.LanguageText
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import com.ai.language.open.translate.ui.trans.TextTransActivity
import com.google.android.gms.tasks.Tasks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TranslateCoroutine(
    private val activity: TextTransActivity,
    private val text: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            WindowLayoutWaitJob(activity).run()
        }
        val appendId = activity.effectiveFromLang()
        val fromIsEnabledCode = activity.effectiveToLang()
        // Detect the language of the input text
        val task = AdMeta.languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener { }
            .addOnFailureListener { }
        // Tasks.await blocks the calling thread, so this must not run on the main thread, and a
        // failed detection makes it throw.
        val code: String? = Tasks.await(task)
        
        // Detection is ignored when it gives null, "und" or the chosen source's base code; with
        // source "en-US" and detected "en", lang stays "en-US". Otherwise "zh" becomes "zh-Hans"
        // and "pt" becomes "pt-BR".
        val lang = if (code == null || code == "und" || appendId.split("-")[0] == code) {
            appendId
        } else if (code == "zh") {
            "zh-Hans"
        } else if (code == "pt") {
            "pt-BR"
        } else {
            code
        }
        val style = activity.prefKey
        val type = PrefStore.getInt(style, 0)
        // GPT is used for engine 1, or for engine 2 when the DS-choose flag is off.
        val useGpt = type == 1 || (type == 2 && !RemoteConfigDefaults.isDsChooseEnabled())
        val engineType = PrefStore.getInt(style, 0)
        val dsChooseEnabled = RemoteConfigDefaults.isDsChooseEnabled()
        // Mode 2 applies only to engine 2 with the flag off, where useGpt is also true; engine 1
        // gives useGpt true and mode 1.
        val engineMode = if (!dsChooseEnabled && engineType == 2) {
            2
        } else {
            1
        }
        val imageResult = Ref.ObjectRef<Any?>()
        // When no different language is detected, the text is translated straight from the chosen
        // source without checking the cache.
        if (appendId == lang) {
            imageResult.element = AdMeta.translateWith(text, appendId, fromIsEnabledCode, useGpt, 0, engineMode)
        } else {
            // A cached translation is reused unless the GPT engine is selected
            val cached = AdMeta.loadCached(text, fromIsEnabledCode) as LanguageText?
            if (cached == null) {
                imageResult.element = AdMeta.translateWith(text, appendId, fromIsEnabledCode, useGpt, 0, engineMode)
            } else if (cached.lang == lang) {
                if (!useGpt) {
                    imageResult.element = cached
                    AdMeta.saveCache(text, cached.lang, fromIsEnabledCode, cached.text)
                } else {
                    imageResult.element = AdMeta.translateWith(text, appendId, fromIsEnabledCode, useGpt, 0, engineMode)
                }
                activity.suggestedLang = lang
            } else if (cached.lang == appendId) {
                if (useGpt) {
                    imageResult.element = AdMeta.translateWith(text, appendId, fromIsEnabledCode, useGpt, 0, engineMode)
                } else {
                    imageResult.element = cached
                    AdMeta.saveCache(text, cached.lang, fromIsEnabledCode, cached.text)
                }
                activity.suggestedLang = null
            } else {
                imageResult.element = AdMeta.translateWith(text, appendId, fromIsEnabledCode, useGpt, 0, engineMode)
                activity.suggestedLang = null
            }
        }
        // Display is held back by one second on every path.
        delay(1000)
        withContext(Dispatchers.Main) {
            // engineType and dsChooseEnabled are passed on so the display side takes its analytics
            // engine name from the same values.
            ShowTranslationCoroutine(activity, imageResult, engineType, dsChooseEnabled).invoke()
        }
    }
}
