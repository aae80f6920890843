package app.storage

import ch.LockBasedStorageManager
import ch.StorageManager
import ch.f_2
import le.h0_2
import java.util.concurrent.ConcurrentHashMap

class ResolverCache internal constructor(
    storageManager: StorageManager,
    samWithReceiverResolvers: h0_2

) {

    private val samResolvers: Iterable<*> = samWithReceiverResolvers

    /**
     * Requires a LockBasedStorageManager; any other StorageManager fails the cast with
     * ClassCastException.
     */
    init {
        // The cache is created on the storage manager but not kept
        f_2(storageManager as LockBasedStorageManager, ConcurrentHashMap<Any, Any>(3, 1.0f, 2))
    }
}
