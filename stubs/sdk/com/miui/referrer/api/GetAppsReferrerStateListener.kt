// Stand-in for the GetApps (Xiaomi store) install-referrer library, which is not served: the
// AppsFlyer SDK links against it. Only the members AppsFlyer calls.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
