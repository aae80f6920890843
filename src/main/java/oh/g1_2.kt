package oh

/** kotlinx's Job (g1_2), and the same job asked for its cancellation cause (p1_2). */
typealias g1_2 = kotlinx.coroutines.Job
typealias p1_2 = kotlinx.coroutines.Job
