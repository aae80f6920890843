// Stand-in for the GetApps (Xiaomi store) install-referrer library, which is not served: the
// referrer details, never handed out here (the stand-in client has no store to ask).
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)
