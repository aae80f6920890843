package types

/** A Kotlin type (kotlin-reflect's KotlinType). */
typealias TypeModel = kotlin.reflect.jvm.internal.impl.types.KotlinType
