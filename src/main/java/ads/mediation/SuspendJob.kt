package ads.mediation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A coroutine body that Java code can construct and hand to CoroutineLauncher.launch: running it
 * runs body. The job classes the Java code names (AdCacheLoadJob, OpenAdLoadJob ...) extend it
 * with the suspend function of their file.
 */
open class SuspendJob(private val body: suspend () -> Unit) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}
