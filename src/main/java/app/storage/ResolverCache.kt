@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storage

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.collections.EmptyList as h0_2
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
        (storageManager as LockBasedStorageManager).createCacheWithNullableValues<Any, Any>()
    }
}
