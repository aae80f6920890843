package app.favorite.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import kotlinx.coroutines.runBlocking

/**
 * The sync framework's way into the favourites sync (SyncAdapterService and GuestSyncAdapterService
 * bind it): a sync request runs FavoriteSync.syncFavorites on the framework's sync thread.
 */
class SyncAdapter(context: Context) : AbstractThreadedSyncAdapter(context, true) {

    override fun onPerformSync(
        account: Account?,
        extras: Bundle?,
        authority: String?,
        provider: ContentProviderClient?,
        syncResult: SyncResult
    ) {
        try {
            runBlocking { FavoriteSync.syncFavorites() }
        } catch (e: Exception) {
            // The framework retries a sync that reports an I/O failure.
            syncResult.stats.numIoExceptions++
        }
    }
}
