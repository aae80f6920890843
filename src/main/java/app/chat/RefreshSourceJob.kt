/*
 * Toggles a DirectionItem between its original reply and a translation, setting translatedText
 * before swapped so that observers of swapped read the matching text.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshSourceJob(item: DirectionItem) {
    if (item.swapped.value == true) {
        item.translatedText = item.entity.replyContent
        item.swapped.value = false
    } else {
        item.translatedText = withContext(Dispatchers.IO) { requestTranslation(item) }
            ?: item.entity.replyContent
        item.swapped.value = true
    }
}
