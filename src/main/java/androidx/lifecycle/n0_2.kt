package androidx.lifecycle

/** A lifecycle event (Lifecycle.Event under the name androidx.activity.m_2 uses). */
typealias o_2 = Lifecycle.Event

/**
 * The process-wide lifecycle state androidx.activity.m_2 (kind 6) updates after the last activity
 * paused: u = resumed activities, n = started activities, v = pause sent, w = stop sent, y = the
 * registry the events go to.
 */
class n0_2 : LifecycleOwner {
    @JvmField var u = 0
    @JvmField var n = 0
    @JvmField var v = true
    @JvmField var w = true
    @JvmField val y = Registry(this)

    override val lifecycle: Lifecycle
        get() = y.registry

    /** The owner's registry; e(event) = handleLifecycleEvent. */
    class Registry(owner: LifecycleOwner) {
        @JvmField val registry = LifecycleRegistry(owner)

        fun e(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
