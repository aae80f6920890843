package app.adid.binding

import solver.BoundedQueue

class SynchronizedBoundedQueue(capacity: Int) :
    BoundedQueue(capacity, 1) {

    /**
     * Offer and poll share one lock, so the two never interleave.
     */
    val lock = Any()

    override fun offer(instance: Any): Boolean {
        synchronized(lock) {
            return super.offer(instance)
        }
    }

    override fun poll(): Any? {
        synchronized(lock) {
            return super.poll()
        }
    }
}
