package protometa

/** The metadata name table. */
typealias NameLookup = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

/** The metadata flag fields. */
typealias ProtoFlags = kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
