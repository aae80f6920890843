package scheduling

import java.util.concurrent.TimeUnit

/** A clock (nanoseconds) read in the given unit. */
class TimedDelegate(@JvmField val clock: () -> Long, @JvmField val unit: TimeUnit)
