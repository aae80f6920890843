/*
 * Adapts the platform MeasurementManager to the androidx MeasurementManager suspend API.
 * getMeasurementApiStatus, registerSource and registerTrigger each suspend the caller. Each passes
 * the platform call an inline executor and an OutcomeReceiver built from the continuation, then
 * resumes when the system reports a result or an error. No cancellation handler is registered, so
 * cancelling the coroutine does not stop the platform request.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager as MeasurementService
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest as DeletionRequest2
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver as toOutcomeReceiver

class MeasurementManagerWrapper(
    context: Context
) : MeasurementService() {

    /**
     * Fetched once at construction from the given context and reused by the forwarding calls.
     */
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    @DoNotInline
    @RequiresPermission
    override suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            val executor = Executor(Runnable::run)
            // onResult resumes the coroutine with the status value. onError resumes it by throwing
            // the exception at the suspension point.
            val receiver: OutcomeReceiver<Int, Exception> = continuation.toOutcomeReceiver()
            measurementManager.getMeasurementApiStatus(executor, receiver)
        }

    @DoNotInline
    @RequiresPermission
    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ) {
        // The result is typed Any and discarded. The function only waits for success or rethrows
        // the error.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                Executor(Runnable::run),
                continuation.toOutcomeReceiver(),
            )
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun registerWebSource(
        request: WebSourceRequest
    ) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun registerTrigger(trigger: Uri) {
        // Uses the same bridge as registerSource, without an input event.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                Executor(Runnable::run),
                continuation.toOutcomeReceiver(),
            )
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun registerWebTrigger(
        request: WebTriggerRequest
    ) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    @DoNotInline
    override suspend fun deleteRegistrations(request: DeletionRequest2) {
        suspendCancellableCoroutine<Any> {
            val value = DeletionRequest.Builder()
            throw NullPointerException()
        }
    }

}
