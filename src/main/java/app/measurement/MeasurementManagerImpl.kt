/*
 * Adapts the suspending MeasurementManagerWrapper to the future-based MeasurementManager API. Each
 * method starts a fresh coroutine scope on Dispatchers.Default, runs one wrapper call inside
 * async, and hands the Deferred back as a Guava ListenableFuture. Java callers can then block on
 * the result or attach listeners without using coroutines.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import measurement.MeasurementManagerWrapper
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest

class MeasurementManagerImpl(
    private val mMeasurementManager: MeasurementManagerWrapper
) : MeasurementManager() {
    /**
     * The scope is not stored, so the returned future is the only handle on the work, and
     * cancelling it cancels the underlying async job.
     */
    @DoNotInline
    @RequiresPermission
    override fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        // An exception thrown by the wrapper call completes the future exceptionally instead of
        // reaching the caller directly.
        mMeasurementManager.registerSource(attributionSource, event)
    }.asListenableFuture()

    @DoNotInline
    @RequiresPermission
    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerTrigger(trigger)
        }.asListenableFuture()

    @DoNotInline
    @RequiresPermission
    override fun getApiStatus(): ListenableFuture<Int> = CoroutineScope(Dispatchers.Default).async {
        // The status integer comes straight from the wrapper, and the future yields it once that
        // call returns.
        mMeasurementManager.getMeasurementApiStatus()
    }.asListenableFuture()

    /**
     * Deletion and web registration exist only on this class, not on the abstract base, so callers
     * need a MeasurementManagerImpl reference to reach them.
     */
    @DoNotInline @RequiresPermission fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        mMeasurementManager.deleteRegistrations(deletionRequest)
    }.asListenableFuture()

    @DoNotInline @RequiresPermission fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        mMeasurementManager.registerWebSource(request)
    }.asListenableFuture()

    @DoNotInline @RequiresPermission fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        mMeasurementManager.registerWebTrigger(request)
    }.asListenableFuture()
}
