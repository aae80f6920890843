package app.adid

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import java.util.concurrent.LinkedBlockingQueue

/**
 * The connection AdIdClient.fetchAdId binds to the advertising id service with: the service's
 * binder is queued for the one waiting caller (used marks that it has waited).
 */
class AdIdServiceConnection : ServiceConnection {
    @JvmField
    var used = false

    @JvmField
    val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) binders.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}

/** The advertising id service's interface (com.google.android.gms.ads.identifier.internal.IAdvertisingIdService). */
interface AdvertisingIdService : IInterface

/** Calls the advertising id service in another process through its binder. */
class AdvertisingIdServiceProxy(@JvmField val remote: IBinder) : AdvertisingIdService {
    override fun asBinder(): IBinder = remote
}
