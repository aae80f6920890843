/*
 * Translates a DirectionItem's reply into its target language and returns the text, or null when
 * the result index is nonzero or the text is empty.
 */
package app.chat

import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults

/**
 * Performs translation for a DirectionItem.
 */
suspend fun requestTranslation(item: DirectionItem): String? {
    val flag = PrefStore.getInt("zsgjwlti", 0)
    val mode = PrefStore.getInt("nXvqISirWE", 0)
    // Engine 2 is chosen only when the remote switch is off and mode is 2, and otherwise engine 1
    // is used.
    val engine = if (RemoteConfigDefaults.isDsChooseEnabled() || mode != 2) 1 else 2
    val res = FileSettings.fetchTranslation(
        item.entity.replyContent,
        item.getSourceLang(),
        item.toLang,
        flag == 1,
        0,
        engine
    )
    return if (res.index == 0 && res.text.length > 0) res.text else null
}
