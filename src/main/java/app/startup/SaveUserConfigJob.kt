/*
 * Sends a SyncConfigRequest through KeyedJobRegistry, keyed by the request's class name and
 * carrying the ad info's id, or "" when profile or its id is null.
 */
package app.startup

import app.adinfo.AdInfo
import app.startup.AdManager as AdService
import app.translate.KeyedJobRegistry
import app.translate.SyncConfigRequest

internal suspend infix fun AdService.saveUserConfigJob(
    profile: AdInfo?
) {
    KeyedJobRegistry.sendKeyedEvent(
        SyncConfigRequest::class.java.name,
        SyncConfigRequest(profile?.id ?: "")
    )
}

/** The job AdEventHandler starts with the ad's info. */
class SaveUserConfigJob(profile: AdInfo?, completion: kotlin.coroutines.Continuation<*>?) :
    ads.mediation.SuspendJob({ AdService.saveUserConfigJob(profile) })
