package of

/** kotlin-reflect's CallableMemberDescriptor. */
typealias d_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
