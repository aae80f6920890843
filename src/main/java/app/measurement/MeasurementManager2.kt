@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo
import com.google.common.util.concurrent.ListenableFuture
import measurement.MeasurementManagerWrapper

/**
 * Every operation returns a future, so callers never wait on the measurement call itself.
 */
abstract class MeasurementManager {

    abstract fun getApiStatus(): ListenableFuture<Int>

    abstract fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<Unit>

    abstract fun registerTrigger(
        trigger: Uri
    ): ListenableFuture<Unit>

    companion object {
        // Obtain a measurement manager instance based on the SDK level and the ad services version.
        @JvmStatic
        fun getInstance(context: Context): MeasurementManagerImpl? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AdServicesInfo.version()
            }
            // Yields null below Android R or when AdServicesInfo.version() returns less than 5. Otherwise it
            // wraps a new MeasurementManagerWrapper.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                AdServicesInfo.version() >= 5
            ) {
                MeasurementManagerWrapper(context)
            } else {
                null
            }?.let {
                MeasurementManagerImpl(it)
            }
        }
    }
}
