package packages

/** Hands out the package fragments of a package name (kotlin-reflect's PackageFragmentProvider). */
typealias PackageFragmentSource = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
