package app.startup

import app.ad.AdInfo
import app.translate.KeyedJobRegistry
import app.translate.SyncAccountRequest

internal suspend infix fun AdService.saveAccountJob(
    profile: AdInfo?
) {
    // Sent even without a profile; the request then carries an empty id.
    KeyedJobRegistry.sendKeyedEvent(
        SyncAccountRequest::class.java.name,
        SyncAccountRequest(profile?.id ?: "")
    )
}
