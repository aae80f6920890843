/*
 * Sends a SyncAccountRequest through KeyedJobRegistry, keyed by the request's class name and
 * carrying the ad info's id, or "" when profile or its id is null.
 */
package app.startup

import app.adinfo.AdInfo
import app.startup.AdManager as AdService
import app.translate.KeyedJobRegistry
import app.translate.SyncAccountRequest

internal suspend infix fun AdService.saveAccountJob(
    profile: AdInfo?
) {
    KeyedJobRegistry.sendKeyedEvent(
        SyncAccountRequest::class.java.name,
        SyncAccountRequest(profile?.id ?: "")
    )
}

/** The job AdEventHandler starts with the ad's info. */
class SaveAccountJob(profile: AdInfo?, completion: kotlin.coroutines.Continuation<*>?) :
    ads.mediation.SuspendJob({ AdService.saveAccountJob(profile) })
