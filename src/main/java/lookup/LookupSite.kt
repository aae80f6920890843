package lookup

/** Where a lookup comes from (kotlin-reflect's NoLookupLocation). */
typealias LookupSite = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
