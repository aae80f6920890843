package deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** A result that comes later (kotlinx Deferred), and the job that completes it. */
typealias PendingResult = Deferred<Any?>
typealias PendingJob = CompletableDeferred<Any?>
