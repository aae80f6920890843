package app.adid

import android.os.IBinder
import android.os.IInterface

/** The advertising id service's interface ("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"). */
interface AdvertisingIdService : IInterface

/** Calls the advertising id service over its remote binder. */
class AdvertisingIdServiceProxy(@JvmField val remote: IBinder) : AdvertisingIdService {
    override fun asBinder(): IBinder = remote
}
