/*
 * Fetches a translation for the current target language in the caller's context, then runs
 * SaveItemJob with the result on the main dispatcher.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun translationLoadJob(host: ChatViewModel) {
    val targetLang = host.getTargetLang()
    val apply = ChatViewModel.fetchTranslation(host, targetLang)
    withContext(Dispatchers.Main) { SaveItemJob(host, apply, null).invokeSuspend(Unit) }
}
