/*
 * Bound service that creates a SyncAdapter in onCreate and answers each bind with that adapter's
 * syncAdapterBinder; Android runs onCreate before onBind, so the lateinit field is set by then.
 */
package com.ai.language.open.translate.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.favorite.sync.SyncAdapter

class GuestSyncAdapterService : Service() {
    lateinit var syncAdapter: SyncAdapter

    override fun onCreate() {
        super.onCreate()
        syncAdapter = SyncAdapter(this)
    }

    override fun onBind(intent: Intent): IBinder = syncAdapter.syncAdapterBinder
}
