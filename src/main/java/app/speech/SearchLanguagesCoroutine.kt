package app.speech

import app.config.AdConfig
import app.json.JsonCodec
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.SpeechLanguage
import com.ai.language.open.translate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

/**
 * The language list of one side (source when isFrom): with no filter, the recent languages under
 * their header (row position 0, rows 1) and then all languages by name under theirs (2, rows 3,
 * subtitle the section letter, "#" past Z); with a filter, the languages whose name holds it.
 * onResult gets the list and the side's recent codes on the main thread.
 */
internal suspend fun searchLanguagesCoroutine(
    isFrom: Boolean,
    filter: String,
    onResult: (ArrayList<SpeechLanguage>, LinkedList<String>) -> Unit
) {
    val codes = AdConfig.appContext().resources.getStringArray(R.array.translate_languages)
    val all = codes.mapIndexed { index, code ->
        SpeechLanguage(code, FileSettings.getLanguageName(code) ?: code, index, code).apply {
            position = 3
            val first = title.take(1).uppercase(Locale.ROOT)
            subtitle = if (first.length == 1 && first[0] in 'A'..'Z') first else "#"
        }
    }.sortedBy { it.title.lowercase() }

    val current = if (isFrom) FileSettings.defaultFromLang else FileSettings.defaultToLang
    val json = PrefStore.getString(if (isFrom) "vAUtlthXXk" else "QQcttMsFeq", "").ifEmpty { "[$current]" }
    val recent = try {
        JsonCodec.get().fromJson(json, LinkedStringListToken().type) as LinkedList<String>? ?: LinkedList()
    } catch (e: Exception) {
        LinkedList<String>()
    }

    val list = ArrayList<SpeechLanguage>()
    if (filter.isEmpty()) {
        list.add(SpeechLanguage(0, 0, "", "", ""))
        for (code in recent) {
            val language = all.firstOrNull { it.identifier == code } ?: continue
            list.add(SpeechLanguage(language.resourceIndex, 1, language.identifier, language.title, language.speakLocale))
        }
        list.add(SpeechLanguage(0, 2, "", "", ""))
        list.addAll(all)
    } else {
        // The matches stand under the "All languages" header: the list's rows are grouped from
        // a header at its top.
        list.add(SpeechLanguage(0, 2, "", "", ""))
        list.addAll(all.filter { it.title.contains(filter, true) })
    }
    withContext(Dispatchers.Main) {
        onResult(list, recent)
    }
}
