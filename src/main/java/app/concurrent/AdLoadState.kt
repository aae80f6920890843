package app.concurrent

/** Completes a [SyncHelper] future: [future] is the one it completes, [tag] describes it. */
class AdLoadState<T> {
    @JvmField var future: SyncHelper<*>? = null
    @JvmField var tag: Any? = null
}
