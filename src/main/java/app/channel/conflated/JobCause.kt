package app.channel.conflated

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** G() = the job's cancellation exception (why it is no longer active). */
@OptIn(InternalCoroutinesApi::class)
internal fun Job.G(): Throwable = getCancellationException()
