package device

import app.adid.AdIdStore
import app.config.AdConfig

/** The install as AppsFlyer's events name it: guid is the device id (AdIdStore's dud). */
class UserInfo(@JvmField val guid: String?) {
    companion object {
        @JvmStatic
        val current: UserInfo
            get() = UserInfo(AdIdStore.getDud(AdConfig.appContext()))
    }
}
