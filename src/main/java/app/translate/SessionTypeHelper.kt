package app.translate

import android.content.Context
import android.graphics.PointF
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.p_2
import app.config.AdConfig
import app.analytics.AnalyticsReporter
import java.util.ArrayList
import java.util.Collections

class SessionTypeHelper : ia.f_2<Any>, ei.c0_2, k5.c0_2<PointF>, kl.k_2, zg.q_2 {

    companion object {

        @Volatile var lastSessionStart: Long = -1
        @Volatile var lastSessionEnd: Long = -1

        /**
         * Builds and reports a "session" event. If filling it throws, the trace is printed and the
         * partial event is still reported.
         */
        fun logSessionEvent(pingIndex: Int, networkDelay: Long, startTime: Long, endTime: Long, sessionCount: Long) {
            val reporter = AnalyticsReporter
            val event = p_2()

            try {
                event.c("l0sm", "session")
                event.b("vr33", pingIndex)
                // Delay and end time are sent as strings with an "_n2" suffix. For example, a
                // delay of 350 becomes "350_n2".
                event.c("ktxc", "${networkDelay}_n2")
                event.c("dzbu", "${endTime}_n2")

                // Zero or negative start times and session counts are left out of the event.
                if (startTime > 0) event.b("uj55", startTime)
                if (sessionCount > 0) event.b("k1pn", sessionCount)

                event.c("xnre", reporter.randomString())
                event.b("timestamp", AdConfig.currentTimestamp())

            } catch (e: Exception) {
                e.printStackTrace()
            }

            reporter.reportEvent(event, null)
        }

        /**
         * Clears the stored session length first, so it never outlives the session id it belonged
         * to.
         */
        fun saveSessionId(timestamp: Long) {
            PrefStore.remove("KEY_SESSION_LENGTH")
            PrefStore.put(timestamp, "KEY_SESSION_ID")
        }

        val defaultInstance = SessionTypeHelper()
        val fourthInstance = SessionTypeHelper()
        val overrideInstance = SessionTypeHelper()
        val signatureInstance = SessionTypeHelper()
        val fallbackInstance = SessionTypeHelper()
        val secondInstance = SessionTypeHelper()
        val sharedInstance = SessionTypeHelper()

        fun computeExpandedTypeForTypeParameter(
            parameter: of.c1_2,
            typeAttr: dh.c_2,
            typeParameterUpperBoundEraser: dh.d1_2,
            erasedUpperBound: dh.z_2
        ): dh.j0_2 {

            // Attributes of any other type always get the erased bound with out variance.
            if (typeAttr !is bg.a_2) {
                return dh.j0_2(erasedUpperBound, dh.q1_2.OUT_VARIANCE)
            }

            var currentAttr: bg.a_2 = typeAttr
            // When flag c is not set, a copy switched to INFLEXIBLE is used from here on.
            if (!currentAttr.c) {
                currentAttr = currentAttr.g(bg.b_2.INFLEXIBLE)
            }

            // Only ordinals 0 to 2 are handled. Any other ordinal throws.
            return when (currentAttr.b.ordinal) {
                0, 1 -> {
                    if (!parameter.Y().u) {
                        val deepUpperBound = tg.c_2.e(parameter).o()
                        dh.j0_2(deepUpperBound, dh.q1_2.INVARIANT)
                    } else {
                        val parameters = erasedUpperBound.F0().d0()
                        // If the erased bound's constructor has parameters, the bound is used with
                        // out variance. Otherwise the result comes from dh.n1_2.m.
                        if (parameters.isNotEmpty()) {
                            dh.j0_2(erasedUpperBound, dh.q1_2.OUT_VARIANCE)
                        } else {
                            dh.n1_2.m(parameter, currentAttr)
                        }
                    }
                }
                2 -> {
                    dh.j0_2(erasedUpperBound, dh.q1_2.INVARIANT)
                }
                else -> throw je.k_2()
            }
        }

        fun findBuiltInCollectionType(helper: SessionTypeHelper, fqName: mg.c_2, builtIns: lf.l_2): of.g_2? {
            // Returns null when the name has no entry in nf.d_2.
            val classData = nf.d_2.g(fqName)

            if (classData != null) {
                return builtIns.j(classData.b())
            }
            return null
        }

        fun getPlatformMutableOpposite(readOnly: of.g_2): of.g_2 {
            val fqName = pg.e_2.g(readOnly)

            // Only classes present in map k have a mutable counterpart. Any other class throws
            // IllegalArgumentException.
            val mutableClassNameString = nf.d_2.k[fqName] as mg.c_2?

            if (mutableClassNameString != null) {
                val module = tg.c_2.e(readOnly)
                val descriptor = module.j(mutableClassNameString)
                return descriptor
            } else {
                throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            }
        }

        // Follows fake overrides down to the first overridden declaration and returns its source.
        fun unwrapFakeOverrideSource(descriptor: of.b_2): of.x0_2? {
            var current: of.b_2 = descriptor
            while (current is of.d_2) {
                // Stops at the first declaration that is not a fake override.
                if (current.j() != of.c_2.FAKE_OVERRIDE) break
                current = le.f0_2.R(current.n()) as of.d_2? ?: return null
            }
            return current.source
        }
    }

    /**
     * Picks the first delegate creator after sorting and wraps it with the Android Context. It
     * throws IllegalStateException when no creator is registered.
     */
    override fun create(c: ia.c_2): Any {
        val qualifier = ia.u_2.a(fc.a_2::class.java)
        val container = c as androidx.appcompat.widget.h3_2
        val creators = container.d(qualifier)

        // Sorts a copy, so the container's own collection keeps its order.
        val list = ArrayList(creators)

        Preconditions.checkState(list.isNotEmpty(), "No delegate creator registered.")

        Collections.sort(list, gc.b_2.n)

        val androidContext = container.a(Context::class.java) as Context

        val creator = list[0] as fc.a_2

        return gc.e_2(androidContext, creator)
    }

    override fun b(): Boolean? = true

    /**
     * Closes the value and returns Unit.
     */
    override fun o(o: Any?): Any? {
        (o as xh.m0_2).close()
        return Unit
    }

    @Throws(l5.a_2::class)
    override fun h0(b: l5.b_2, f1: Float): PointF {
        val w: Int = b.w()

        return when (w) {
            1, 3 -> k5.m_2.b(b, f1)
            7 -> {
                val s: Float = b.s().toFloat() * f1
                val y: Float = b.s().toFloat() * f1
                // Skips any values after the first two, so the reader is left past the extra
                // entries.
                while (b.n()) {
                    b.a0()
                }
                PointF(s, y)
            }
            else -> throw IllegalArgumentException("Cannot convert json to point. Next token is " + f.n0_2.A(w))
        }
    }

    fun isEquivalentDescriptor(first: of.m_2, second: of.m_2, allowSameSource: Boolean, strictMemberCheck: Boolean): Boolean {
        // Classes compare by g(). Callables use areEqualCallables. Members need matching names and
        // owners and must override each other both ways.
        if (first is of.g_2 && second is of.g_2) {
            return first.g() == second.g()
        } else if (first is of.c1_2 && second is of.c1_2) {
            return areEqualCallables(first, second, allowSameSource, pg.c_2.n)
        } else if (first is of.b_2 && second is of.b_2) {
            if (first != second) {
                // Two distinct members with the same owner match only when allowSameSource is set
                // and both unwrap to the same source.
                if (first.name != second.name
                    || strictMemberCheck && first is of.b0 && second is of.b0 && first.O() != second.O()
                    || first.k_4() == second.k_4() && (!allowSameSource || unwrapFakeOverrideSource(first) != unwrapFakeOverrideSource(second))
                    || pg.e_2.o(first)
                    || pg.e_2.o(second)
                ) {
                    return false
                }
                val firstOwner = first.k_4()
                val secondOwner = second.k_4()
                // Declarations owned by callables are never treated as equivalent here
                if (firstOwner is of.d_2 || secondOwner is of.d_2 || !isEquivalentDescriptor(firstOwner, secondOwner, allowSameSource, true)) {
                    return false
                }
                val overridingUtil = pg.m_2(com.bumptech.glide.manager.r_2(first, second, allowSameSource))
                val overridable = pg.k_2.OVERRIDABLE
                // Overridability is checked in both directions. Both must be OVERRIDABLE.
                if (overridingUtil.m(first, second, null, true).c() != overridable
                    || overridingUtil.m(second, first, null, true).c() != overridable
                ) {
                    return false
                }
            }
            return true
        } else if (first is of.i0_2 && second is of.i0_2) {
            // Compares field x after casting to rf.i0_2.
            return (first as rf.i0_2).x == (second as rf.i0_2).x
        } else {
            return first == second
        }
    }

    fun areEqualCallables(
        a: of.c1_2,
        b: of.c1_2,
        z: Boolean,
        equivalentCallables: (of.m_2, of.m_2) -> Boolean
    ): Boolean {

        // Identical callables match. Distinct callables with the same owner never do.
        if (a == b) return true

        if (a.k_4() == b.k_4()) return false

        if (!areEquivalentOverrides(a, b, equivalentCallables, z)) return false

        return a.T() == b.T()
    }

    fun areEquivalentOverrides(t0: of.m_2, t1: of.m_2, function: (of.m_2, of.m_2) -> Boolean, z: Boolean): Boolean {
        val m0 = t0.k_4()
        val m1 = t1.k_4()

        // Owners of type of.d_2 go to the supplied comparison. Other owners are compared
        // recursively with strict member checks.
        if (m0 is of.d_2 || m1 is of.d_2) {
            return function(m0, m1)
        }

        return isEquivalentDescriptor(m0, m1, z, true)
    }
}
