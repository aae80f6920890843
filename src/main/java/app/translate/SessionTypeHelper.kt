/*
 * Acts as a Retrofit converter that closes each response body and returns Unit, discarding its
 * content. The companion object also sends session analytics events, stores session ids in
 * PrefStore, and holds helpers over Kotlin reflection descriptors. These helpers erase type
 * parameters to projections, map Java class names to built-in Kotlin classes and their mutable
 * counterparts, and follow fake overrides to a declaration's source. The companion functions share
 * no state with one another.
 */
package app.translate

import android.content.Context
import android.graphics.PointF
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.JsonObject as p_2
import app.config.AdConfig
import app.analytics.AnalyticsReporter
import java.util.ArrayList
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance

class SessionTypeHelper : retrofit2.Converter<Any?, Any?> {

    companion object {

        @JvmField @Volatile var lastSessionStart: Long = -1
        @JvmField @Volatile var lastSessionEnd: Long = -1

        @JvmStatic
        fun logSessionEvent(pingIndex: Int, networkDelay: Long, startTime: Long, endTime: Long, sessionCount: Long) {
            val reporter = AnalyticsReporter
            val event = p_2()

            try {
                event.addProperty("l0sm", "session")
                event.addProperty("vr33", pingIndex)
                event.addProperty("ktxc", "${networkDelay}_n2")
                event.addProperty("dzbu", "${endTime}_n2")

                if (startTime > 0) event.addProperty("uj55", startTime)
                if (sessionCount > 0) event.addProperty("k1pn", sessionCount)

                event.addProperty("xnre", reporter.randomString())
                event.addProperty("timestamp", AdConfig.currentTimestamp())

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached even if building the event threw, so a partly filled event is still
            // reported.
            reporter.reportEvent(event, null)
        }

        @JvmStatic
        fun saveSessionId(timestamp: Long) {
            PrefStore.remove("KEY_SESSION_LENGTH")
            PrefStore.put(timestamp, "KEY_SESSION_ID")
        }

        /**
         * These seven instances hold no state of their own, so they behave the same.
         */
        val defaultInstance = SessionTypeHelper()
        val fourthInstance = SessionTypeHelper()
        val overrideInstance = SessionTypeHelper()
        val signatureInstance = SessionTypeHelper()
        val fallbackInstance = SessionTypeHelper()
        val secondInstance = SessionTypeHelper()
        val sharedInstance = SessionTypeHelper()

        /**
         * Turns an erased upper bound into a projection. Non-Java attributes get an out projection
         * of the bound. Non-raw Java attributes are forced to INFLEXIBLE and get an invariant
         * bound, so only raw attributes reach the flexible branch.
         */
        fun computeExpandedTypeForTypeParameter(
            parameter: TypeParameterDescriptor,
            typeAttr: ErasureTypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: KotlinType
        ): TypeProjection {

            if (typeAttr !is JavaTypeAttributes) {
                return TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
            }

            var currentAttr: JavaTypeAttributes = typeAttr
            if (!currentAttr.isRaw) {
                currentAttr = currentAttr.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
            }

            // Only the two flexible bounds and INFLEXIBLE are handled. Any other value throws.
            return when (currentAttr.flexibility) {
                JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND, JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND -> {
                    // A parameter whose variance does not allow out position, such as an in
                    // parameter, is projected as invariant nullable Any.
                    if (!parameter.variance.allowsOutPosition) {
                        val deepUpperBound = DescriptorUtilsKt.getBuiltIns(parameter).nullableAnyType
                        TypeProjectionImpl(Variance.INVARIANT, deepUpperBound)
                    } else {
                        val parameters = erasedUpperBound.constructor.parameters
                        // If the erased bound's constructor has parameters, the bound is used with
                        // out variance. Otherwise the result is a star projection.
                        if (parameters.isNotEmpty()) {
                            TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
                        } else {
                            TypeUtils.makeStarProjection(parameter, currentAttr)
                        }
                    }
                }
                JavaTypeFlexibility.INFLEXIBLE -> {
                    TypeProjectionImpl(Variance.INVARIANT, erasedUpperBound)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Maps a Java fully qualified name to a Kotlin class through JavaToKotlinClassMap, then
         * looks it up among the built-ins; the helper argument is not read.
         */
        fun findBuiltInCollectionType(helper: SessionTypeHelper, fqName: FqName, builtIns: KotlinBuiltIns): ClassDescriptor? {
            // Returns null when the name has no Kotlin class in JavaToKotlinClassMap.
            val classData = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName)

            if (classData != null) {
                return builtIns.getBuiltInClassByFqName(classData.asSingleFqName())
            }
            return null
        }

        /**
         * For a read-only collection such as List, looks up its mutable counterpart among the
         * built-ins of the same module.
         */
        fun getPlatformMutableOpposite(readOnly: ClassDescriptor): ClassDescriptor {
            val fqName = DescriptorUtils.getFqName(readOnly)

            // Only read-only collections have a mutable counterpart. Any other class throws
            // IllegalArgumentException.
            val mutableClassNameString = JavaToKotlinClassMap.INSTANCE.readOnlyToMutable(fqName) as FqName?

            if (mutableClassNameString != null) {
                val module = DescriptorUtilsKt.getBuiltIns(readOnly)
                val descriptor = module.getBuiltInClassByFqName(mutableClassNameString)
                return descriptor
            } else {
                throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            }
        }

        // Follows fake overrides down to the first overridden declaration and returns its source.
        fun unwrapFakeOverrideSource(descriptor: CallableDescriptor): SourceElement? {
            var current: CallableDescriptor = descriptor
            while (current is CallableMemberDescriptor) {
                if (current.kind != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) break
                // A fake override with zero or several overridden descriptors makes the result
                // null.
                current = current.overriddenDescriptors.singleOrNull() as CallableMemberDescriptor? ?: return null
            }
            return current.source
        }
    }

    /**
     * Always returns true.
     */
    fun b(): Boolean? = true

    /**
     * The cast throws ClassCastException for anything that is not an okhttp3 ResponseBody; the
     * body is closed unread.
     */
    override fun convert(o: Any?): Any? {
        (o as okhttp3.ResponseBody).close()
        return Unit
    }
}
