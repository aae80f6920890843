package app.startup

import app.ad.AdInfo
import app.translate.KeyedJobRegistry
import app.translate.SyncConfigRequest

internal suspend infix fun AdService.saveUserConfigJob(
    profile: AdInfo?
) {
    // A null profile still sends a request, carrying an empty id.
    KeyedJobRegistry.sendKeyedEvent(
        SyncConfigRequest::class.java.name,
        SyncConfigRequest(profile?.id ?: "")
    )
}
