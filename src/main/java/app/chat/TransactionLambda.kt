/*
 * Clears the DAO's table data with one update statement in a transaction, then switches to the
 * main dispatcher so that ClearListJob updates the view model there.
 */
package app.chat

import dao.SettingDao as HistoryDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransactionLambda(
    val viewModel: TranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the DAO's shared statement inside a transaction
        val dao = viewModel.historyDao as HistoryDao_Impl
        val db = dao.database
        // Room throws here if this is called inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val statement = dao.clearStatement
        val stmt = statement.acquire()
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran, and the shared
            // statement is released even when the update throws.
            db.endTransaction()
            statement.release(stmt)
        }
        withContext(Dispatchers.Main) { ClearListJob(viewModel, null).invokeSuspend(Unit) }
    }
}
