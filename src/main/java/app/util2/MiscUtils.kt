/*
 * Gathers static helpers used from Java through @JvmStatic and @JvmField, and an abstract base for
 * declaration hooks. The helpers cover view tags and system-bar layout, geometry for rotated
 * boxes, hashing and size formatting, file deletion and FileProvider URIs, tracing checks, and
 * Kotlin reflection descriptors such as internal names, type-argument chains and qualified names.
 * Each helper stands alone except the tracing check, which fills traceTag and tagEnabledMethod on
 * first use and reads them on later calls. Subclasses of MiscUtils supply the three abstract
 * declaration callbacks; the base class only writes overridden descriptors and leaves onBegin and
 * onEnd empty.
 */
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
import androidx.lifecycle.LifecycleOwner as y_2

import corekt.ArrayIterator
import corekt.Hooks
import androidx.core.view.WindowCompat as WindowCompatApi30

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as TypeAliasDescriptorImpl

import com.google.android.gms.internal.mlkit_vision_text_common.zzf
import com.tp.adx.open.AdError
import com.tp.adx.open.TPInnerAdListener

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import support.Target

import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping as CompanionMappings
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl


import org.json.JSONException
import org.json.JSONObject


import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames

import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl as TypeMappingDefaults

import androidx.core.os.BundleCompat as BundleApi33
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import app.translate.FileUtils
import kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import parcels.ParcelableItem
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.PlatformMutabilityMapping
import pooling.ListenerHolder
import androidx.customview.poolingcontainer.PoolingContainerListener
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import resolveutil.DescriptorExtensions
import storage.FileStorage

/**
 * Subclasses must implement handleDeclaration, reportDiagnostic and mergeDeclarations; the
 * companion helpers need no instance.
 */
abstract class MiscUtils : Hooks {

    constructor()

    constructor(ignored: Int)

    companion object {
        // Filled by isTracingEnabled from Trace.TRACE_TAG_APP on the reflection path and passed to
        // the cached isTagEnabled method.
        @JvmField
        var traceTag: Long = 0
        // Cached reflective handle to Trace.isTagEnabled(long), so the lookup runs at most once
        // per process after it succeeds.
        @JvmField
        var tagEnabledMethod: Method? = null
        @JvmField
        val flags: BooleanArray = BooleanArray(3)

        // Builds the annotations view for a Java element by pairing this resolver context with the
        // owner; the third argument is fixed at false.
        @JvmStatic
        infix fun kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext.toDescriptorAnnotations(
            annotationsOwner: JavaAnnotationOwner,
        ): LazyJavaAnnotations = LazyJavaAnnotations(this, annotationsOwner, false)

        // Writes the message and a seconds timestamp as JSON to a file named
        // error_log_<seconds>.json, for example error_log_1700000000.json. A null message writes
        // nothing. Any exception, including one from FileStorage, is swallowed, so the caller is
        // never told whether the write failed.
        @JvmStatic
        fun writeErrorLog(message: String?) {
            try {
                val timeInSeconds = System.currentTimeMillis() / 1000
                val fileName = StringBuffer("error_log_").append(timeInSeconds).append(".json").toString()
                if (message != null) {
                    val errorLog: JSONObject? = try {
                        JSONObject().apply {
                            put("timestamp", timeInSeconds)
                            put("error_message", message)
                        }
                    } catch (exception: JSONException) {
                        // If building the JSON fails, saveToFile still runs with a null content
                        // string.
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
            // Stores the owner under a fixed resource tag id on this view; passing null clears the
            // tag.
            setTag(2131363565, owner)
        }

        @JvmStatic
        fun extendIntoSystemBars(window: Window) {
            // On API 30 and later the compat call lets the window draw behind the system bars;
            // earlier levels fall back to the legacy visibility flags.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowCompatApi30.setDecorFitsSystemWindows(window, false)
            } else {
                val decorView = window.decorView
                // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = decorView.systemUiVisibility or 0x700
            }
        }

        // Takes the smallest and largest x and y over all points. For (1,5) and (4,2) the result
        // is Rect(1,2,4,5). An empty list leaves the sentinels in place and yields an inverted
        // Rect(MAX, MAX, MIN, MIN).
        @JvmStatic
        fun boundingBox(points: List<Point>): Rect {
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
            // zze is read as an angle in degrees. Each corner coordinate is truncated toward zero
            // by toInt. For example, angle 90, width 10, height 4 and origin (0,0) give (0,0),
            // (0,10), (-4,10), (-4,0).
            val sin = Math.sin(Math.toRadians(box.zze.toDouble()))
            val cos = Math.cos(Math.toRadians(box.zze.toDouble()))
            val origin = Point(box.zza, box.zzb)
            points[0] = origin
            val boxWidth = box.zzc.toDouble()
            // The second corner lies one width along the rotated x axis from the origin.
            val second = Point((box.zza + boxWidth * cos).toInt(), (boxWidth * sin + box.zzb).toInt())
            points[1] = second
            val boxHeight = box.zzd
            // The third corner lies one height along the rotated normal, measured from the second
            // corner.
            val third = Point((second.x - boxHeight * sin).toInt(), (boxHeight * cos + second.y).toInt())
            points[2] = third
            // The fourth corner is the origin shifted by the same step that separates the third
            // corner from the second, which closes the parallelogram.
            points[3] = Point(third.x - second.x + origin.x, third.y - second.y + origin.y)
            return points.asList()
        }

        // Returns an empty string for an empty input or when MD5 is unavailable; otherwise 32
        // lowercase hex characters from the UTF-8 bytes.
        @JvmStatic
        fun md5Hex(string: String): String {
            if (TextUtils.isEmpty(string)) {
                return ""
            }
            return try {
                val instance = MessageDigest.getInstance("MD5")
                val bytes = instance.digest(string.toByteArray(Charsets.UTF_8))
                var hex = ""
                for (byte in bytes) {
                    // Masking with 0xff turns a signed byte such as -1 into 255 ("ff").
                    // Single-digit results such as "a" are padded to "0a" so that every byte
                    // contributes two characters.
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
            // Wraps the code and message in an AdError and calls the listener synchronously on the
            // caller's thread.
            listener.onAdLoadFailed(AdError(code, message))
        }

        @JvmStatic
        fun fqNameChild(name: String, fqName: FqName): FqName {
            // Appends one identifier segment: name "Bar" under "foo" gives "foo.Bar".
            return fqName.child(Name.identifier(name))
        }

        @JvmStatic
        fun safeChild(fqName: FqNameUnsafe, name: String): FqName {
            return fqName.child(Name.identifier(name)).toSafe()
        }

        // The type's arguments are ordered innermost class first, and index marks where this
        // classifier's own arguments begin. For Outer<A>.Inner<B> the arguments are [B, A]. Inner
        // takes [B], then the recursion at index 1 gives Outer [A] with no outer link. Returns
        // null for a missing or error classifier, which also ends the recursion.
        @JvmStatic
        fun buildTypeChain(
            type: SimpleType,
            classifier: ClassifierDescriptorWithTypeParameters?,
            index: Int,
        ): PossiblyInnerType? {
            if (classifier == null || ErrorUtils.isError(classifier)) {
                return null
            }
            val toIndex = classifier.declaredTypeParameters.size + index
            if (!classifier.isInner) {
                if (toIndex != type.arguments.size) {
                    DescriptorUtils.isLocal(classifier)
                }
                // A non-inner classifier ends the chain and takes every remaining argument.
                return PossiblyInnerType(classifier, type.arguments.subList(index, type.arguments.size), null)
            }
            // An inner classifier takes only its declared count, and the rest go to its containing
            // classifier.
            val arguments = type.arguments.subList(index, toIndex)
            return PossiblyInnerType(
                classifier,
                arguments,
                buildTypeChain(type, classifier.containingDeclaration as? ClassifierDescriptorWithTypeParameters, toIndex)
            )
        }

        // Divides by the largest 1024-based unit below the size and keeps two decimals. For
        // example, 1536 gives "1.50KB" and 512 gives "512.00B". Negative sizes throw
        // IllegalArgumentException. String.format uses the default locale, so the decimal
        // separator may vary.
        @JvmStatic
        fun formatByteSize(byteSize: Long): String {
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
            // allViews yields the root and all of its descendants.
            for (view in root.allViews) {
                // A view with no holder gets an empty one attached, so after this call every
                // visited view carries a holder under this tag.
                var holder = view.getTag(2131363109) as ListenerHolder?
                if (holder == null) {
                    holder = ListenerHolder()
                    view.setTag(2131363109, holder)
                }
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                // Calls onRelease from the last listener to the first, using the last index
                // captured before the loop.
                for (i in lastIndex downTo 0) {
                    (listeners[i] as PoolingContainerListener).onRelease()
                }
            }
        }

        @JvmStatic
        fun checkState(value: Boolean) {
            // Throws an IllegalArgumentException with no message whenever the value is false.
            if (value.not()) throw IllegalArgumentException()
        }


        // Produces a JVM internal name with slashes for package separators and $ for nesting.
        // Class Inner nested in Outer in package a.b gives "a/b/Outer$Inner". Classes in the root
        // package get the bare name.
        @JvmStatic
        fun computeInternalName(
            klass: ClassDescriptor,
            typeMappingConfiguration: TypeMappingConfiguration<*>
        ): String {
            // Fails for any configuration other than the default one
            typeMappingConfiguration as TypeMappingDefaults

            val container = klass.containingDeclaration
            val name = klass.name.let {
                // Anonymous or special names are replaced with the safe placeholder identifier so
                // that the result is always a plain identifier.
                if (it == null || it.isSpecial) SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
                else it
            }
            var internalName: String = name.identifier

            if (container is PackageFragmentDescriptor) {
                // The package container must be a PackageFragmentDescriptorImpl, or the cast
                // throws ClassCastException.
                val packageFqName = (container as PackageFragmentDescriptorImpl).fqName

                if (!packageFqName.isRoot()) {
                    internalName = packageFqName.asString().replace('.', '/') + "/" + internalName
                }

                return internalName
            }

            // Only packages and classes are accepted as containers; a class declared inside a
            // function, for instance, throws IllegalArgumentException.
            val parent = container as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")

            return computeInternalName(parent, typeMappingConfiguration) + "\$" + internalName
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // If the directory cannot be listed, the method returns false and deletes nothing.
                val files = file.listFiles() ?: return false
                var allDeletedSuccessfully = true
                for (child in files) {
                    // The recursive call comes first in the && expression, so every child is
                    // attempted even after an earlier failure.
                    allDeletedSuccessfully = deleteRecursively(child) && allDeletedSuccessfully
                }
                // The directory delete is tried even when a child failed; that try fails if
                // anything remains inside.
                return file.delete() && allDeletedSuccessfully
            } else {
                file.delete()
                return true
            }
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean {
            // True only when every bit of flag is set. Value 0b1011 with flag 0b0011 gives true,
            // while flag 0b0110 gives false. A flag of 0 always gives true.
            return (value and flag) == flag
        }

        // Returns null unless the file is found by one of three checks: it exists as given,
        // FileUtils.fileOf(path) points to an existing file, or, on API 29 and later, the path
        // opens as a content URI.
        @JvmStatic
        fun getFileUri(file: File): Uri? {
            var exists = true
            if (!file.exists()) {
                exists = false
                val path = file.absolutePath
                val pathFile = FileUtils.fileOf(path)

                if (pathFile != null) {
                    if (pathFile.exists()) {
                        exists = true
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        // The path may be a content uri rather than a file path
                        try {
                            val uri = Uri.parse(path)
                            // The descriptor is opened only to prove that the URI is readable, and
                            // it is closed right away. A FileNotFoundException leaves exists
                            // false.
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

            // The authority must match a FileProvider declared in the manifest, and the file must
            // fall within its configured paths, or getUriForFile throws IllegalArgumentException.
            val authority = com.bumptech.glide.c_2.j().packageName + ".utilcode.fileprovider"

            return FileProvider.getUriForFile(com.bumptech.glide.c_2.j(), authority, file)
        }

        @JvmStatic
        fun getParcelableItem(bundle: Bundle, key: String?): Any? {
            // On API 34 and later the typed lookup is used. Earlier levels read the value untyped
            // and return null when it is missing or is not a ParcelableItem.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi33.getParcelable(bundle, key, ParcelableItem::class.java)
            }
            val parcelable: Parcelable? = bundle.getParcelable(key)
            return if (!ParcelableItem::class.java.isInstance(parcelable)) null else parcelable
        }

        // On levels that have Trace.isEnabled, the first block answers directly. When that method
        // or class is missing, the error is caught and control falls through to a reflective call
        // of Trace.isTagEnabled(TRACE_TAG_APP).
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            try {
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
                    // The tag and method are cached in companion fields so later calls skip the
                    // reflective lookups.
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP")
                        .getLong(null)
                    tagEnabledMethod = Trace::class.java
                        .getMethod("isTagEnabled", java.lang.Long.TYPE)
                }

                enabled = tagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                // Lookup and access failures are swallowed and the method reports false. An
                // exception thrown inside isTagEnabled is unwrapped: a RuntimeException is
                // rethrown as is, and other causes are wrapped in a RuntimeException.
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

        // True only for a companion object whose containing class's ClassId appears in the
        // companion-object mapping; any other descriptor gives false.
        @JvmStatic
        fun isTypeInAllowedSet(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val classIds = CompanionMappings.INSTANCE.classIds
                val classId = DescriptorExtensions.getClassId(classDescriptor)
                if (classIds.contains(classId?.outerClassId)) return true
            }
            return false
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): ArrayIterator {
            return ArrayIterator(array)
        }
    }

    /**
     * Called by the hook machinery for each callable declaration; subclasses define the handling.
     */
    abstract fun handleDeclaration(descriptor: CallableMemberDescriptor)

    abstract fun reportDiagnostic(hashSet: Target, importExportCompositeDeclaration: Any?)

    /**
     * Subclasses decide how the important declaration and the older one are combined.
     */
    abstract fun mergeDeclarations(importantDeclaration: CallableMemberDescriptor, oldDeclaration: CallableMemberDescriptor)

    /**
     * Replaces the member's overridden set with the given collection; subclasses may override this
     * to intercept the write.
     */
    open fun setOverridden(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    override fun onBegin() {}

    override fun onEnd() {}
}
