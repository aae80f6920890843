package ads.mediation

import com.anythink.core.api.ATAdInfo
import com.facebook.applinks.b_2
import kotlinx.coroutines.delay

/**
 * Waits 30 ms, then reports ecpm. Reports 0.0 when atNative is null.
 */
suspend fun NativeAdAdapter.loadEcpm(info: ATAdInfo) {
    delay(30)
    val native = atNative ?: run {
        this.updateEcpm(0.0)
        return
    }
    ecpm = b_2.a(
        native, info,
        "d"
    )
    this.updateEcpm(ecpm)
}

/** The job AdSourceStatusListener starts when TopOn's bid for the native ad came in. */
class NativeLoadDelayTask(owner: NativeAdAdapter, info: ATAdInfo, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ owner.loadEcpm(info) })
