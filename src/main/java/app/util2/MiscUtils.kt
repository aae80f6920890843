package app.util2

import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import android.text.TextUtils
import android.view.View
import android.view.Window

import androidx.core.content.FileProvider
import androidx.core.view.allViews
import androidx.emoji2.text.u_2
import androidx.lifecycle.y_2

import corekt.ArrayIterator
import corekt.Hooks
import corekt.WindowCompatApi30

import typealiases.TypeAliasDescriptorImpl

import com.google.android.gms.internal.mlkit_vision_text_common.zzf
import com.tp.adx.open.AdError
import com.tp.adx.open.TPInnerAdListener

import types.IntersectionTypeConstructor
import types.KotlinType
import types.SimpleType
import types.TypeAttributes
import types.TypeProjection
import types.Variance

import typemapping.JvmType
import typemapping.TypeMappingConfiguration
import typemapping.TypeMappingMode

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import support.Target

import builtins.CompanionMappings
import builtins.FqNames
import builtins.KotlinBuiltIns
import builtins.SuspendFunctionTypes

import names.FqName
import names.FqNameUnsafe
import names.Name
import names.SpecialNames

import descriptors.CallableDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.CapturedTypeParameterDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptorWithTypeParameters
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor

import descriptorimpl.PackageFragmentDescriptorImpl

import inlineclasses.InlineClassTypeExpander

import org.json.JSONException
import org.json.JSONObject

import typesystem.ClassicTypeSystemUtils

import jvmannotations.JvmAnnotationNames

import typeconfig.SimpleClassicTypeSystemContext
import typeconfig.TypeMappingDefaults

import boxing.TypeBoxing
import bundlecompat.BundleApi33
import checks.Checks
import constraints.ConstraintWidget
import constraints.ConstraintWidgetContainer
import errortypes.ErrorUtils
import fileutils.FileUtils
import innertypes.PossiblyInnerType
import javastructure.JavaAnnotationOwner
import jvmfactory.JvmTypeFactoryImpl
import jvmnames.JvmClassName
import jvmnames.JvmPrimitiveType
import lazyjava.LazyJavaAnnotations
import parcels.ParcelableItem
import platformmap.JavaToKotlinClassMap
import platformmap.PlatformMutabilityMapping
import pooling.ListenerHolder
import resolve.DescriptorUtils
import resolve.InlineClassUtils
import resolveutil.DescriptorExtensions
import solver.LinearSystem
import storage.FileStorage
import typeutils.TypeExtensions

abstract class MiscUtils : Hooks {

    constructor()

    constructor(ignored: Int)

    companion object {
        @JvmField
        var traceTag: Long = 0
        @JvmField
        var tagEnabledMethod: Method? = null
        @JvmField
        val flags: BooleanArray = BooleanArray(3)
        @JvmField
        val conditionFalse: u_2 =
            u_2("CONDITION_FALSE", 4)

        @JvmStatic
        infix fun com.facebook.f_2.toDescriptorAnnotations(
            annotationsOwner: JavaAnnotationOwner,
        ): LazyJavaAnnotations = LazyJavaAnnotations(this, annotationsOwner, false)

        @JvmStatic
        fun writeErrorLog(message: String?) {
            try {
                // The file name has one-second resolution, so two logs in the same second share a
                // name. A null message writes nothing, and every exception is swallowed.
                val timeInSeconds = System.currentTimeMillis() / 1000
                val fileName = StringBuffer("error_log_").append(timeInSeconds).append(".json").toString()
                if (message != null) {
                    // If building the JSON fails, null content is still passed to saveToFile.
                    val errorLog: JSONObject? = try {
                        JSONObject().apply {
                            put("timestamp", timeInSeconds)
                            put("error_message", message)
                        }
                    } catch (exception: JSONException) {
                        null
                    }

                    FileStorage.saveToFile(
                        fileName,
                        errorLog?.toString(),
                    )
                }
            } catch (exception: Exception) {
                // Ignore
            }
        }

        @JvmStatic
        fun View.setViewTreeOwner(owner: y_2?) {
            // Readers must use the same tag id to find this owner.
            setTag(2131363565, owner)
        }

        @JvmStatic
        fun extendIntoSystemBars(window: Window) {
            // From API 30 the window inset API is used; older versions fall back to system UI
            // visibility flags.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowCompatApi30.setDecorFitsSystemWindows(window, false)
            } else {
                val decorView = window.decorView
                // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = decorView.systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        fun boundingBox(points: List<Point>): Rect {
            // An empty list leaves left and top at Int.MAX_VALUE and right and bottom at
            // Int.MIN_VALUE, so the Rect is inverted.
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (point in points) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }

        /** Corners of the rotated box, clockwise from its origin. */
        @JvmStatic
        fun cornerPoints(box: zzf): List<Point?> {
            val points = arrayOfNulls<Point>(4)
            // zze is read as degrees. With zza = 0, zzb = 0, zzc = 10, zzd = 5 and zze = 0 the
            // corners are (0,0), (10,0), (10,5), (0,5). Each coordinate is truncated toward zero.
            val sin = Math.sin(Math.toRadians(box.zze.toDouble()))
            val cos = Math.cos(Math.toRadians(box.zze.toDouble()))
            val origin = Point(box.zza, box.zzb)
            points[0] = origin
            val boxWidth = box.zzc.toDouble()
            val second = Point((box.zza + boxWidth * cos).toInt(), (boxWidth * sin + box.zzb).toInt())
            points[1] = second
            val boxHeight = box.zzd
            val third = Point((second.x - boxHeight * sin).toInt(), (boxHeight * cos + second.y).toInt())
            points[2] = third
            // The fourth corner is the third corner moved back by the first edge, which closes the
            // parallelogram.
            points[3] = Point(third.x - second.x + origin.x, third.y - second.y + origin.y)
            return points.asList()
        }

        @JvmStatic
        fun md5Hex(string: String): String {
            if (TextUtils.isEmpty(string)) {
                return ""
            }
            // Each byte is masked to 0..255 and padded to two digits, so 0x0a gives "0a" and a
            // 16-byte digest gives 32 characters. Empty input returns "" without hashing.
            return try {
                val instance = MessageDigest.getInstance("MD5")
                val bytes = instance.digest(string.toByteArray(Charsets.UTF_8))
                var hex = ""
                for (byte in bytes) {
                    var part = Integer.toHexString(byte.toInt() and 0xff)
                    if (part.length == 1) {
                        part = "0$part"
                    }
                    hex += part
                }
                hex
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun notifyLoadFailed(code: Int, message: String?, listener: TPInnerAdListener) {
            listener.onAdLoadFailed(AdError(code, message))
        }

        @JvmStatic
        fun fqNameChild(name: String, fqName: FqName): FqName {
            return fqName.child(Name.identifier(name))
        }

        @JvmStatic
        fun safeChild(fqName: FqNameUnsafe, name: String): FqName {
            return fqName.child(Name.identifier(name)).toSafe()
        }

        @JvmStatic
        fun buildTypeChain(
            type: SimpleType,
            classifier: ClassifierDescriptorWithTypeParameters?,
            index: Int,
        ): PossiblyInnerType? {
            if (classifier == null || ErrorUtils.isError(classifier)) {
                return null
            }
            // Arguments are ordered innermost class first. For Outer<A>.Inner<B> the list is [B,
            // A]: Inner takes [B] from index 0, and the call for Outer starts at 1 and takes [A].
            val toIndex = classifier.declaredTypeParameters.size + index
            // A non-inner classifier ends the chain and takes every remaining argument. A null or
            // error container also returns null, which ends the recursion.
            if (!classifier.isInner) {
                if (toIndex != type.arguments.size) {
                    DescriptorUtils.isLocal(classifier)
                }
                return PossiblyInnerType(classifier, type.arguments.subList(index, type.arguments.size), null)
            }
            val arguments = type.arguments.subList(index, toIndex)
            return PossiblyInnerType(
                classifier,
                arguments,
                buildTypeChain(type, classifier.containingDeclaration as? ClassifierDescriptorWithTypeParameters, toIndex)
            )
        }

        @JvmStatic
        fun formatByteSize(byteSize: Long): String {
            // A negative size throws IllegalArgumentException. Each unit starts at 1024 of the
            // previous one, so 1536 gives "1.50KB". Formatting uses the default locale, so the
            // decimal separator can vary.
            require(byteSize >= 0) { "byteSize shouldn't be less than zero!" }
            return when {
                byteSize < 1024L -> String.format("%.2fB", byteSize.toDouble())
                byteSize < 1048576L -> String.format("%.2fKB", byteSize.toDouble() / 1024L)
                byteSize < 1073741824L -> String.format("%.2fMB", byteSize.toDouble() / 1048576L)
                else -> String.format("%.2fGB", byteSize.toDouble() / 1073741824L)
            }
        }

        @JvmStatic
        fun traverseViewTags(root: View) {
            for (view in root.allViews) {
                var holder = view.getTag(2131363109) as ListenerHolder?
                if (holder == null) {
                    holder = ListenerHolder()
                    view.setTag(2131363109, holder)
                }
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    Checks.verify(listeners[lastIndex])
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun checkState(value: Boolean) {
            if (value.not()) throw IllegalArgumentException()
        }

        @JvmStatic
        fun resolveHorizontalDimension(
            container: ConstraintWidgetContainer,
            system: LinearSystem,
            child: ConstraintWidget,
        ) {
            // Both axes are first reset to -1, so an axis that is not resolved below reads -1.
            child.horizontalResolution = -1
            child.verticalResolution = -1
            // An axis is handled only when the container's behaviour on it is not 2 and the
            // child's is 4. With a container width of 300 and margins of 10 and 20, x is 10 and
            // width is 270.
            if (container.listDimensionBehaviors[0] != 2) {
                if (child.listDimensionBehaviors[0] == 4) {
                    val left: Int = child.left.margin
                    val right: Int = container.getWidth() - child.right.margin
                    child.left.solverVariable = system.createObjectVariable(child.left)
                    child.right.solverVariable = system.createObjectVariable(child.right)
                    system.addEquality(child.left.solverVariable, left)
                    system.addEquality(child.right.solverVariable, right)
                    child.horizontalResolution = 2
                    child.x = left
                    val dimension: Int = right - left
                    child.width = dimension
                    // The size is raised to the minimum, but the right and bottom equalities keep
                    // the unclamped edge.
                    if (dimension < child.minWidth) {
                        child.width = child.minWidth
                    }
                }
            }
            if (container.listDimensionBehaviors[1] != 2) {
                if (child.listDimensionBehaviors[1] == 4) {
                    val top: Int = child.top.margin
                    val bottom: Int = container.getHeight() - child.bottom.margin
                    child.top.solverVariable = system.createObjectVariable(child.top)
                    child.bottom.solverVariable = system.createObjectVariable(child.bottom)
                    system.addEquality(child.top.solverVariable, top)
                    system.addEquality(child.bottom.solverVariable, bottom)
                    // The baseline is pinned at top plus baselineDistance.
                    if (child.baselineDistance > 0 || child.visibility == 8) {
                        child.baseline.solverVariable = system.createObjectVariable(child.baseline)
                        system.addEquality(child.baseline.solverVariable, top + child.baselineDistance)
                    }
                    child.verticalResolution = 2
                    child.y = top
                    val dimension: Int = bottom - top
                    child.height = dimension
                    if (dimension < child.minHeight) {
                        child.height = child.minHeight
                    }
                }
            }
        }

        /** Declared type parameters plus captured copies of those from enclosing functions and the containing class. */
        @JvmStatic
        fun collectTypeParameters(classifier: ClassifierDescriptorWithTypeParameters): List<TypeParameterDescriptor> {
            val declaredParameters = classifier.declaredTypeParameters
            if (!classifier.isInner && classifier.containingDeclaration !is CallableDescriptor) {
                return declaredParameters
            }
            // Type parameters of enclosing functions are collected innermost first, stopping at
            // the first declaration that is not callable. Constructors are skipped.
            val parametersFromFunctions = generateSequence<DeclarationDescriptor>(classifier) { it.containingDeclaration }
                .drop(1)
                .takeWhile { it is CallableDescriptor }
                .filter { it !is ConstructorDescriptor }
                .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
                .toList()
            val containingClass = generateSequence<DeclarationDescriptor>(classifier) { it.containingDeclaration }
                .drop(1)
                .firstOrNull { it is ClassDescriptor } as ClassDescriptor?
            val classParameters = containingClass?.typeConstructor?.parameters ?: emptyList()
            if (parametersFromFunctions.isEmpty() && classParameters.isEmpty()) {
                return classifier.declaredTypeParameters
            }
            // The result lists declared parameters first, then function parameters, then those of
            // the nearest enclosing class. Each captured copy is created with
            // declaredParameters.size.
            val additional = (parametersFromFunctions + classParameters).map {
                CapturedTypeParameterDescriptor(it, classifier, declaredParameters.size)
            }
            return declaredParameters + additional
        }

        @JvmStatic
        fun computeInternalName(
            klass: ClassDescriptor,
            typeMappingConfiguration: TypeMappingConfiguration
        ): String {
            // Fails for any configuration other than the default one
            typeMappingConfiguration as TypeMappingDefaults

            // Internal names join the package with '/' and nesting levels with '$'. Class Inner in
            // Outer in package a.b gives "a/b/Outer$Inner"; in the root package it gives
            // "Outer$Inner".
            val container = klass.containingDeclaration
            val name = klass.name.let {
                // Null or special names are replaced by a fixed identifier so the result is always
                // a valid name.
                if (it == null || it.isSpecial) SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
                else it
            }
            var internalName: String = name.identifier

            if (container is PackageFragmentDescriptor) {
                val packageFqName = (container as PackageFragmentDescriptorImpl).fqName

                if (!packageFqName.isRoot()) {
                    internalName = packageFqName.asString().replace('.', '/') + "/" + internalName
                }

                return internalName
            }

            // Only package and class containers are accepted. A class declared inside a function
            // throws here.
            val parent = container as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")

            return computeInternalName(parent, typeMappingConfiguration) + "\$" + internalName
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // An unreadable directory returns false. Children are all attempted even after a
            // failure, and a file result is always true.
            if (file.isDirectory) {
                val files = file.listFiles() ?: return false
                var allDeletedSuccessfully = true
                for (child in files) {
                    allDeletedSuccessfully = deleteRecursively(child) && allDeletedSuccessfully
                }
                return allDeletedSuccessfully
            } else {
                file.delete()
                return true
            }
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean {
            // All bits of flag must be set. 0b0110 with flag 0b0010 is true, with 0b0011 it is
            // false, and a zero flag is always true.
            return (value and flag) == flag
        }

        @JvmStatic
        fun getFileUri(file: File): Uri? {
            var exists = true
            // A missing file is looked up again through FileUtils. On API 29+ the path is also
            // tried as a content uri, and it counts as existing if a descriptor can be opened.
            if (!file.exists()) {
                exists = false
                val path = file.absolutePath
                val pathFile = FileUtils.getFileByPath(path)

                if (pathFile != null) {
                    if (pathFile.exists()) {
                        exists = true
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        // The path may be a content uri rather than a file path
                        try {
                            val uri = Uri.parse(path)
                            val descriptor = com.bumptech.glide.c_2.j().contentResolver
                                .openAssetFileDescriptor(uri, "r")
                            if (descriptor != null) {
                                try {
                                    descriptor.close()
                                } catch (ignore: IOException) {
                                }
                                exists = true
                            }
                        } catch (ignore: FileNotFoundException) {
                        }
                    }
                }
            }
            if (!exists) return null

            // This authority must match a FileProvider declared for the package. getUriForFile
            // throws IllegalArgumentException for files outside its configured paths.
            val authority = com.bumptech.glide.c_2.j().packageName + ".utilcode.fileprovider"

            return FileProvider.getUriForFile(com.bumptech.glide.c_2.j(), authority, file)
        }

        @JvmStatic
        fun getParcelableItem(bundle: Bundle, key: String?): Any? {
            // On API 34+ the typed getter filters by class. Before that the value is fetched
            // untyped and anything not a ParcelableItem, including a missing key, gives null.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi33.getParcelable(bundle, key, ParcelableItem::class.java)
            }
            val parcelable: Parcelable? = bundle.getParcelable(key)
            return if (!ParcelableItem::class.java.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun isTracingEnabled(): Boolean {
            try {
                // Trace.isEnabled is tried first. If it is missing, the tag check is looked up by
                // reflection and cached in the companion fields, and later calls skip straight to
                // that cached method.
                if (tagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // Ignored
            } catch (e: NoClassDefFoundError) {
                // Ignored.
            }
            var enabled = false
            try {
                if (tagEnabledMethod == null) {
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP")
                        .getLong(null)
                    tagEnabledMethod = Trace::class.java
                        .getMethod("isTagEnabled", java.lang.Long.TYPE)
                }

                enabled = tagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                // Errors during the lookup leave the result false. Exceptions thrown by
                // isTagEnabled itself are unwrapped and rethrown, wrapped in a RuntimeException
                // when they are checked.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
            }
            return enabled
        }

        @JvmStatic
        fun isTypeInAllowedSet(classDescriptor: ClassDescriptor): Boolean {
            // Only companion objects qualify, and only when their outer class id is in
            // CompanionMappings.classIds.
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val classIds = CompanionMappings.classIds
                val classId = DescriptorExtensions.getClassId(classDescriptor)
                if (classIds.contains(classId?.outerClassId)) return true
            }
            return false
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // Both the scheme and the authority must match exactly, and a null uri gives false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): ArrayIterator {
            return ArrayIterator(array)
        }

        @JvmStatic
        fun mapKotlinType(
            kotlinType: KotlinType,
            mode: TypeMappingMode,
            writeGenericType: (KotlinType, Any, TypeMappingMode) -> Unit,
        ): Any {
            // Only the default configuration is used, which matches the cast in
            // computeInternalName.
            val typeMappingConfiguration = TypeMappingDefaults.INSTANCE
            val mappedType: KotlinType
            if (com.facebook.appevents.j_2.c0(kotlinType)) {
                // Suspend function types are mapped as functions taking a trailing continuation
                com.facebook.appevents.j_2.c0(kotlinType)
                val builtIns = TypeExtensions.getBuiltIns(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = com.facebook.appevents.j_2.O(kotlinType)
                val contextReceiverTypes = com.facebook.appevents.j_2.J(kotlinType)
                val parameterTypes = (com.facebook.appevents.j_2.S(kotlinType) as Iterable<*>).map {
                    (it as TypeProjection).type
                }
                val continuationConstructor = SuspendFunctionTypes.FAKE_CONTINUATION_CLASS_DESCRIPTOR.typeConstructor
                com.facebook.appevents.j_2.X(kotlinType)
                // The last type argument of a function type is its return type. It becomes the
                // Continuation's argument, and the rewritten function returns Any? with the
                // original nullability.
                val returnType = (kotlinType.arguments.last() as TypeProjection).type
                val continuationType = TypeMappingDefaults.simpleType(
                    TypeAttributes.Empty,
                    continuationConstructor,
                    listOf(TypeExtensions.asTypeProjection(returnType)),
                    false,
                    null
                )
                val parametersWithContinuation = parameterTypes + continuationType
                val nullableAnyType = TypeExtensions.getBuiltIns(kotlinType).nullableAnyType
                mappedType = com.facebook.appevents.j_2.v(
                    builtIns,
                    annotations,
                    receiverType,
                    contextReceiverTypes,
                    parametersWithContinuation,
                    nullableAnyType,
                    false
                ).makeNullableAsSpecified(kotlinType.isMarkedNullable)
            } else {
                val descriptor = SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(kotlinType)
                var jvmType: Any? = null
                if (ClassicTypeSystemUtils.isClassTypeConstructor(descriptor)) {
                    val primitiveType = ClassicTypeSystemUtils.getPrimitiveType(descriptor)
                    if (primitiveType != null) {
                        // This depends on the declaration order of the primitive type enum;
                        // reordering its constants would silently map to the wrong JVM type.
                        val primitiveJvmType = when (primitiveType.ordinal) {
                            0 -> JvmType.BOOLEAN
                            1 -> JvmType.CHAR
                            2 -> JvmType.BYTE
                            3 -> JvmType.SHORT
                            4 -> JvmType.INT
                            5 -> JvmType.FLOAT
                            6 -> JvmType.LONG
                            7 -> JvmType.DOUBLE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A primitive is boxed when the Kotlin type is nullable or carries
                        // enhanced nullability, so Int? maps to the boxed form and Int stays
                        // primitive.
                        val isNullableOrEnhanced = ClassicTypeSystemUtils.isNullableType(kotlinType) ||
                                ClassicTypeSystemUtils.hasAnnotation(
                                    kotlinType,
                                    JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION
                                )
                        jvmType = TypeBoxing.boxTypeIfNeeded(primitiveJvmType, isNullableOrEnhanced)
                    } else {
                        val arrayElementType = ClassicTypeSystemUtils.getPrimitiveArrayType(descriptor)
                        if (arrayElementType != null) {
                            val jvmPrimitiveType =
                                JvmPrimitiveType.TYPE_BY_PRIMITIVE_TYPE[arrayElementType] as JvmPrimitiveType?
                            if (jvmPrimitiveType == null) {
                                JvmPrimitiveType.reportNull(4)
                                throw NullPointerException()
                            }
                            jvmType = JvmTypeFactoryImpl.createFromString("[" + jvmPrimitiveType.desc)
                        } else if (ClassicTypeSystemUtils.isUnderKotlinPackage(descriptor)) {
                            val fqName = ClassicTypeSystemUtils.getClassFqNameUnsafe(descriptor)
                            val classId = if (fqName != null) JavaToKotlinClassMap.mapKotlinToJava(fqName) else null
                            if (classId != null) {
                                // Collection classes that have a read-only/mutable pair are mapped
                                // to their Java class only when the mode converts Kotlin
                                // collections. Other types under the kotlin package, and classes
                                // with no mapping, fall through to the general path below.
                                if (mode.kotlinCollectionsToJavaCollections ||
                                    (JavaToKotlinClassMap.mutabilityMappings as Iterable<*>).none {
                                        (it as PlatformMutabilityMapping).javaClassId == classId
                                    }
                                ) {
                                    jvmType = JvmTypeFactoryImpl.createObjectType(
                                        JvmClassName.byClassId(classId).internalName
                                    )
                                }
                            }
                        }
                    }
                }

                // Boxing here follows mode.needPrimitiveBoxing, so primitives used as generic
                // arguments come out boxed.
                if (jvmType != null) {
                    val boxedType = TypeBoxing.boxTypeIfNeeded(
                        jvmType,
                        mode.needPrimitiveBoxing
                    )
                    writeGenericType(kotlinType, boxedType, mode)
                    return boxedType
                }

                val constructor = kotlinType.constructor
                if (constructor is IntersectionTypeConstructor) {
                    val alternativeType = constructor.alternativeType
                    // An intersection type can only be mapped through its alternative type, whose
                    // arguments are replaced with star projections.
                    if (alternativeType == null) {
                        val types = constructor.intersectedTypes
                        throw AssertionError(
                            "There should be no intersection type in existing descriptors, but found: " +
                                    types.joinToString()
                        )
                    }
                    mappedType = TypeExtensions.replaceArgumentsWithStarProjections(alternativeType)
                } else {
                    val klass = constructor.declarationDescriptor
                        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
                    // Unresolved classes all map to the same placeholder object type and do not
                    // reach the generic writer.
                    if (ErrorUtils.isError(klass)) {
                        val errorType = JvmTypeFactoryImpl.createObjectType("error/NonExistentClass")
                        klass as ClassDescriptor
                        return errorType
                    }
                    val isClass = klass is ClassDescriptor
                    val isForAnnotationParameter = mode.isForAnnotationParameter

                    if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
                        if (kotlinType.arguments.size != 1) {
                            throw UnsupportedOperationException("arrays must have one type argument")
                        }
                        val argument = kotlinType.arguments[0] as TypeProjection
                        val elementType = argument.type
                        // An in-projected element is written as Object, so Array<in String>
                        // becomes "[Ljava/lang/Object;". Other projections recurse with the mode
                        // for that variance.
                        val elementJvmType: Any = if (argument.projectionKind == Variance.IN_VARIANCE) {
                            JvmTypeFactoryImpl.createObjectType("java/lang/Object")
                        } else {
                            val variance = argument.projectionKind
                            val mappingMode: TypeMappingMode = if (!isForAnnotationParameter) {
                                // This depends on the ordinal order of Variance, with invariant at
                                // 0 and contravariant at 1; annotation parameters keep the outer
                                // mode.
                                when (variance.ordinal) {
                                    0 -> mode.genericInvariantArgumentMode ?: mode
                                    1 -> mode.genericContravariantArgumentMode ?: mode
                                    else -> mode.genericArgumentMode ?: mode
                                }
                            } else {
                                mode
                            }
                            mapKotlinType(elementType, mappingMode, writeGenericType)
                        }
                        return JvmTypeFactoryImpl.createFromString(
                            "[" + JvmTypeFactoryImpl.typeToString(elementJvmType as JvmType)
                        )
                    }

                    if (isClass) {
                        // Inline classes are replaced by their expanded type unless the mode asks
                        // for wrapping; the recursive call sets wrapping to true so the expansion
                        // happens only once per type.
                        if (InlineClassUtils.isInlineClass(klass) && !mode.needInlineClassWrapping) {
                            val expandedType =
                                InlineClassTypeExpander.computeExpandedType(kotlinType, HashSet()) as KotlinType?
                            if (expandedType != null) {
                                val wrappingMode = TypeMappingMode(
                                    mode.needPrimitiveBoxing,
                                    true,
                                    mode.isForAnnotationParameter,
                                    mode.skipDeclarationSiteWildcards,
                                    mode.skipDeclarationSiteWildcardsIfPossible,
                                    mode.genericArgumentMode,
                                    mode.kotlinCollectionsToJavaCollections,
                                    mode.genericContravariantArgumentMode,
                                    mode.genericInvariantArgumentMode,
                                )
                                return mapKotlinType(expandedType, wrappingMode, writeGenericType)
                            }
                        }
                        if (isForAnnotationParameter) {
                            // In annotation parameters a KClass type is written as
                            // java/lang/Class.
                            if (KotlinBuiltIns.classFqNameEquals(klass as ClassDescriptor, FqNames.kClass)) {
                                val classType = JvmTypeFactoryImpl.createObjectType("java/lang/Class")
                                writeGenericType(kotlinType, classType, mode)
                                return classType
                            }
                        }
                        var classDescriptor = klass as ClassDescriptor
                        classDescriptor.original
                        // An enum entry is typed as its enclosing enum class.
                        if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                            classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
                        }
                        val objectType = JvmTypeFactoryImpl.createObjectType(
                            computeInternalName(classDescriptor.original, typeMappingConfiguration)
                        )
                        writeGenericType(kotlinType, objectType, mode)
                        return objectType
                    }

                    // Type parameters map to their representative upper bound and keep the
                    // nullability mark. The generic writer is replaced by a no-op so the bound is
                    // not written as this type's generic signature.
                    if (klass is TypeParameterDescriptor) {
                        val upperBound = TypeExtensions.getRepresentativeUpperBound(klass)
                        return mapKotlinType(
                            if (kotlinType.isMarkedNullable) TypeExtensions.makeNullable(upperBound) else upperBound,
                            mode
                        ) { _, _, _ -> }
                    }

                    // Type aliases are expanded only when the mode allows it. Any other descriptor
                    // kind is rejected.
                    if (klass !is TypeAliasDescriptor || !mode.mapTypeAliases) {
                        throw UnsupportedOperationException("Unknown type $kotlinType")
                    }
                    mappedType = (klass as TypeAliasDescriptorImpl).expandedType
                }
            }

            // Suspend function types, intersection alternatives and expanded aliases are not
            // final. They are mapped again here until a branch above returns.
            return mapKotlinType(mappedType, mode, writeGenericType)
        }
    }

    abstract fun handleDeclaration(descriptor: CallableMemberDescriptor)

    abstract fun reportDiagnostic(hashSet: Target, importExportCompositeDeclaration: Any?)

    abstract fun mergeDeclarations(importantDeclaration: CallableMemberDescriptor, oldDeclaration: CallableMemberDescriptor)

    /**
     * This replaces the overridden set of member rather than adding to it.
     */
    open fun setOverridden(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    override fun onBegin() {}

    override fun onEnd() {}
}
