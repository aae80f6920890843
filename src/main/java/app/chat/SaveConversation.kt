/*
 * Translates a query, stores the translated record in the history table and appends it to the
 * shown list. The record list LiveData is set to true at the start and back to false on both the
 * failure and the success path.
 */
package app.chat

import app.analytics.AnalyticsReporter
import dao.SettingDao
import app.util2.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults

suspend fun saveConversation(vm: TranslateViewModel, message: TranslationRecord, direction: Int, query: String, currentList: List<Any>) {
    vm.getRecordList().postValue(true)
    val sourceLang = message.fromLang
    // Direction 0 translates into the target language, and any other value translates into the
    // source language.
    val toLang = if (direction == 0) vm.getTargetLang() else vm.getSourceLang()
    val vip = vm.isReady()
    val engine = PrefStore.getInt(vm.sourceKeyOf(), 0)
    val dsChoose = RemoteConfigDefaults.isDsChooseEnabled()
    val res = FileSettings.fetchTranslation(query, sourceLang, toLang, vip, 0, if (dsChoose || engine != 2) 1 else 2)

    // A nonzero index returns without saving or appending.
    if (res.index != 0) {
        vm.getRecordList().postValue(false)
        return
    }

    AnalyticsReporter.trackEventWithArg("AT_Trans_finish", "conver")
    // The name comes from the stored preference, not the engine passed above, so with engine 2 and
    // the remote switch on it reports GG.
    val engineName = if (engine == 1) "GPT" else if (engine == 2 && !dsChoose) "DS" else "GG"
    AnalyticsReporter.trackEventWithArg("AT_Trans_any", engineName)

    message.translation = res.text
    (vm.historyDaoOf() as SettingDao).let { dao ->
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        // The transaction ends even if the insert throws.
        try {
            dao.insertAdapter.insert(message)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    vm.getRecordList().postValue(false)

    withContext(Dispatchers.Main) {
        AppendItemJob(vm, currentList, message, null).invokeSuspend(Unit)
    }
}
