/*
 * Makes an object pool thread-safe by running each acquire and release of the base pool under one
 * shared lock.
 */
package app.adid.binding

import androidx.core.util.Pools

class SynchronizedBoundedQueue(capacity: Int) :
    Pools.SimplePool<Any>(capacity) {

    val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
