/*
 * Gives kotlin-reflect's internal descriptor, type and Java class members plain function names.
 * Each one is a direct read or call of the matching library member, with no logic, caching or null
 * handling of its own. Results that the library declares nullable stay nullable, so callers must
 * check them.
 */
package app.ads.bridge

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

// DispatchHolder's names for kotlin-reflect members (its annotation reader and Java class mapper).

internal fun ModuleDescriptor.builtIns(): KotlinBuiltIns = builtIns
/**
 * The built-in Any type, the root supertype of class types.
 */
internal fun KotlinBuiltIns.anyType(): SimpleType = anyType
/**
 * Nothing here checks that arrayType is really an array type before asking the built-ins for its
 * element.
 */
internal fun KotlinBuiltIns.arrayElementType(arrayType: KotlinType): KotlinType = getArrayElementType(arrayType)
/**
 * The type's constructor, from which declaration below reads the classifier.
 */
internal fun KotlinType.typeConstructor(): TypeConstructor = constructor
/**
 * Nullable: a type constructor need not have a declaring classifier.
 */
internal fun TypeConstructor.declaration(): ClassifierDescriptor? = declarationDescriptor
/**
 * The module is passed through unchanged, and the constant's type is computed against it.
 */
internal fun ConstantValue<*>.typeIn(module: ModuleDescriptor): KotlinType = getType(module)
/**
 * Typed as CallableDescriptor so that valueParameters below applies to each constructor.
 */
internal fun ClassDescriptor.constructors(): Collection<CallableDescriptor> = constructors
/**
 * The class's own type with its type parameters as arguments.
 */
internal fun ClassDescriptor.defaultType(): SimpleType = defaultType
/**
 * The scope of the classifiers nested in the class, before any substitution.
 */
internal fun ClassDescriptor.innerClassesScope(): ResolutionScope = unsubstitutedInnerClassesScope
/**
 * Returns null when no classifier in the scope has that name.
 */
internal fun ResolutionScope.findClassifier(name: Name, location: LookupLocation) = getContributedClassifier(name, location)
internal fun CallableDescriptor.valueParameters(): List<ValueParameterDescriptor> = valueParameters
/**
 * Nullable; callers must handle a class that has no fully qualified name.
 */
internal fun ReflectJavaClass.fqName(): FqName? = fqName
/**
 * The java.lang.Class this wrapper was built on.
 */
internal val ReflectJavaClass.klass: Class<*> get() = element
/**
 * The simple name only, without the package.
 */
internal fun ReflectJavaClass.shortName(): Name = name
/**
 * Calls the deprecated getPackageFragments with its warning suppressed; one package name can map
 * to several fragments.
 */
internal fun PackageFragmentProvider.packageFragments(fqName: FqName): List<PackageFragmentDescriptor> =
    @Suppress("DEPRECATION") getPackageFragments(fqName)
