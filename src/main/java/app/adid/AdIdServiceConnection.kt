package app.adid

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue

/** Binds to the advertising id service: the binder arrives in binders; used marks a connection already waited on. */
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
