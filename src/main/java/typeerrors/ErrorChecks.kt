package typeerrors

/** Error descriptors and types (kotlin-reflect's ErrorUtils). */
typealias ErrorChecks = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
