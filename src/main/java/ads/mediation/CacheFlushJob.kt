/*
 * Fetches the remote ad config, applies it and stores it in MmkvStore along with the fetch time,
 * then replays the queued ad requests when flushQueue is set. The requestInFlight flag is cleared
 * on every exit path, including a null config and any Throwable, so a failed fetch does not leave
 * it set.
 */
package ads.mediation

import android.content.Context
import android.text.TextUtils
import vision.text.TextEntity
import ads.mediation.GsonHolder as JsonHolder

suspend fun runCacheFlush(manager: AdConfigLoader, context: Context?, flushQueue: Boolean) {
    try {
        val remoteConfig = manager.api?.postDinit()
        if (remoteConfig != null) {
            manager.applyConfig(AdConfigLoader.parseConfig(remoteConfig))
            // The version fields are filled from the package info only while they are still empty
            // or zero, and a failed lookup is ignored.
            if (com.facebook.appevents.j_2.q.isEmpty() && context != null) {
                try {
                    val pkgInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    if (com.facebook.appevents.j_2.r == 0 && pkgInfo.versionCode != 0) {
                        com.facebook.appevents.j_2.r = pkgInfo.versionCode
                    }
                    if (TextUtils.isEmpty(com.facebook.appevents.j_2.q) &&
                        !TextUtils.isEmpty(pkgInfo.versionName)
                    ) {
                        com.facebook.appevents.j_2.q = pkgInfo.versionName
                    }
                } catch (_: Throwable) {
                }
            }
            com.facebook.appevents.j_2.q?.let { MmkvStore.putString("data1", it) }
            MmkvStore.putString(
                "data0",
                JsonHolder.serializer.toJson(remoteConfig)
            )
            val now = System.currentTimeMillis()
            try {
                // If getMmkv returns null, the !! throws and the catch swallows it, so only the
                // timestamp is skipped.
                val mmkv = MmkvStore.getMmkv()!!
                mmkv.encode("data2", now)
            } catch (_: Exception) {
            }
            manager.requestInFlight.set(false)
            if (flushQueue) {
                // Each queued request is replayed through its handler owner's requestAd until poll
                // returns null on an empty queue.
                while (true) {
                    val req = manager.pendingRequests.poll() ?: break
                    (req.handler.owner as TextEntity)
                        .requestAd(req.isShown, req.callback)
                }
            }
        } else {
            manager.requestInFlight.set(false)
        }
    } catch (_: Throwable) {
        manager.requestInFlight.set(false)
    }
}

/** The fetch job AdConfigLoader.requestRemoteConfig starts. */
class CacheFlushJob(manager: AdConfigLoader, context: Context?, flushQueue: Boolean, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ runCacheFlush(manager, context, flushQueue) })
