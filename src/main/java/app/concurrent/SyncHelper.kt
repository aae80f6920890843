package app.concurrent

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

/** A future completed through its [completer]; [delegate] holds the value or the failure. */
class SyncHelper<T> private constructor(
    @JvmField val completer: AdLoadState<T>,
    @JvmField val delegate: ResolvableFuture<T>
) : ListenableFuture<T> by delegate {
    constructor(completer: AdLoadState<T>) : this(completer, ResolvableFuture.create())
}
