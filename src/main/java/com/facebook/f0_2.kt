package com.facebook

/** a() = whether facebook-core logs app events automatically (FacebookSdk.getAutoLogAppEventsEnabled). */
object f0_2 {
    @JvmStatic
    fun a(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
