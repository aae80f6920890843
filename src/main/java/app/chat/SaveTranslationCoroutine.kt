/*
 * Translates one message, saves it to the history table, and then appends it to the chat list.
 * recordList is set to true while the work runs and is set back to false on both exits. The run
 * builds a TranslationRecord, translates the targetLang argument as the query text, and inserts
 * the record in a transaction. After that, on the main thread, PublishListJob receives a new list
 * that ends with the wrapped record.
 */
package app.chat

import app.analytics.AnalyticsReporter
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import dao.SettingDao
import app.util2.TranslationRecord
import app.adapter.DiffableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for translating a message and saving it to the history.
 */
class SaveTranslationCoroutine(
    private val viewModel: TranslateViewModel,
    private val sourceLang: String,
    private val targetLang: String,
) {
    suspend fun run() {
        viewModel.recordList.postValue(true)
        val translationEntry = TranslationRecord()
        // The direction comes from comparing the sourceLang argument with the view model's. If
        // they differ, type becomes 1 and the view model's languages are swapped. For example, a
        // view model set to en→fr with an argument of fr gives fr→en.
        val swapped = sourceLang != viewModel.sourceLang
        translationEntry.type = if (swapped) 1 else 0
        val fromLang = if (swapped) viewModel.targetLang else viewModel.sourceLang
        val toLang = if (swapped) viewModel.sourceLang else viewModel.targetLang
        translationEntry.fromLang = fromLang
        translationEntry.toLang = toLang
        translationEntry.text = targetLang

        val isConnected = TranslateViewModel.isReady(viewModel)
        val autoDetect = 0
        val sourceKey = TranslateViewModel.sourceKeyOf(viewModel)
        val modelSource = PrefStore.getInt(sourceKey, 0)
        val model = RemoteConfigDefaults.isDsChooseEnabled()
        // This is 2 only when the stored value is 2 and the remote flag is off. Every other pair,
        // including the default 0, gives 1.
        val modelSelectInt = if (model || modelSource != 2) 1 else 2

        val translationResult = FileSettings.translate(
            queryText = targetLang,
            fromLang = fromLang,
            toLang = toLang,
            isConnected = isConnected,
            autoDetect = autoDetect,
            modelSelectInt = modelSelectInt,
        )
        // Any nonzero index ends the run with the busy flag cleared, so nothing is reported or
        // saved.
        if (translationResult.index != 0) {
            viewModel.recordList.postValue(false)
            return
        }

        AnalyticsReporter.trackEventWithArg("AT_Trans_finish", "conver")
        // The label is GPT for 1, and DS for 2 with the remote flag off. Anything else, including
        // 2 with the flag on, gives GG.
        val modelSourceStr = if (modelSource == 1) {
            "GPT"
        } else {
            if (modelSource == 2 && !model) {
                "DS"
            } else {
                "GG"
            }
        }
        AnalyticsReporter.trackEventWithArg("AT_Trans_any", modelSourceStr)

        translationEntry.translation = translationResult.text
        val historyDao = TranslateViewModel.historyDaoOf(viewModel) as SettingDao
        val database = historyDao.database
        // Insert the record inside a database transaction
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // The transaction is marked successful only after the insert returns, and ends even if it throws.
        val id = try {
            val rowId = historyDao.insertAdapter.insertAndReturnId(translationEntry)
            database.setTransactionSuccessful()
            rowId
        } finally {
            database.endTransaction()
        }
        // The row id from the insert is stored on the record before the record is wrapped for the
        // list.
        translationEntry.id = id

        val messageItem = ClipboardCopyItem(translationEntry)
        // The current value (or an empty list if null) is copied into a new list, so the
        // LiveData's existing list is never changed.
        val updatedMessages = ArrayList<DiffableItem>()
        val existingMessages = viewModel.messagesLiveData.value ?: emptyList()
        updatedMessages.addAll(existingMessages)
        updatedMessages.add(messageItem)
        val resultList = updatedMessages.toList()

        // The busy flag is cleared before the list is published on the main thread.
        viewModel.recordList.postValue(false)
        withContext(Dispatchers.Main) {
            PublishListJob(viewModel, resultList, messageItem, null).invokeSuspend(Unit)
        }
    }
}
