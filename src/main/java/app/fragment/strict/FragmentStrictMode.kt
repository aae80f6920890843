package app.fragment.strict

import android.os.Looper
import android.util.Log
import androidx.activity.r_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * StrictMode helps developers identify both performance and correctness issues in their Fragments.
 */
public object FragmentStrictMode {

    /**
     * A [FragmentStrictModePolicy] object that is used as the default policy when a custom one has
     * not been defined.
     */
    public val defaultPolicy: FragmentStrictModePolicy = FragmentStrictModePolicy.DEFAULT

    /**
     * Walks up the parents of the given [Fragment] and returns the default
     * [FragmentStrictModePolicy].
     */
    public fun getEffectivePolicy(f: Fragment): FragmentStrictModePolicy {
        var parent: Fragment? = f
        while (parent != null) {
            if (parent.isAdded) {
                parent.parentFragmentManager
            }
            parent = parent.parentFragment
        }
        // Return default policy
        return defaultPolicy
    }

    /** Take appropriate action if the violation should be penalised. */
    public fun handlePolicyViolation(
        policy: FragmentStrictModePolicy,
        violation: FragmentViolation
    ) {
        val offendingFragment: Fragment = violation.fragment
        val fragmentName: String = offendingFragment.javaClass.name
        if (StrictModeFlag.PENALTY_LOG in policy.flags) {
        }
        if (StrictModeFlag.PENALTY_DEATH in policy.flags) {
            val runnable = r_2(5, fragmentName, violation)

            // Posts to the handler when its looper differs from the calling thread's, so the
            // runnable runs on that looper's thread. A fragment that is not added runs it
            // immediately.
            if (
                offendingFragment.isAdded &&
                offendingFragment.parentFragmentManager.host.handler.looper !=
                    Looper.myLooper()
            ) {
                offendingFragment.parentFragmentManager.host.handler.post(runnable)
            } else {
                runnable.run()
            }
        }
    }

    public fun logViolation(violation: FragmentViolation) {
        if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            violation.fragment
        }
    }

    /** Reports reuse of the given Fragment if the effective policy detects it. */
    public fun detectFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        // Runs before the policy check, so every reuse reaches logViolation even when it is not
        // reported.
        logViolation(violation)

        val policy = getEffectivePolicy(fragment)

        // Reported only when the detect flag is set and the fragment class has no allow entry for
        // this violation.
        if (
            policy.flags.contains(StrictModeFlag.DETECT_FRAGMENT_REUSE) &&
                isReportable(policy, fragment.javaClass, violation::class.java)
        ) {
            handlePolicyViolation(policy, violation)
        }
    }

    /** Returns false if the violation, or its parent violation class, is allowed for the fragment's class. */
    public fun isReportable(
        policy: FragmentStrictModePolicy,
        klass: Class<out Fragment?>,
        violationClass: Class<out FragmentViolation>
    ): Boolean {
        // The map is keyed by the fragment's runtime class name. With no entry for it, every
        // violation is reportable.
        val allowedViolations = policy.allowedViolationsMap[klass.name] ?: return true

        // For SetTargetFragmentViolation this is TargetFragmentViolation. For a direct subclass
        // such as UserVisibleHintViolation, it is the class itself.
        val interestedClass: Class<*>? =
            if (violationClass.getSuperclass() !== FragmentViolation::class.java)
                violationClass.getSuperclass()
            else violationClass

        if (interestedClass != null && allowedViolations.contains(interestedClass)) {
            return false
        }

        // An exact match on the violation class also suppresses the report.
        return !allowedViolations.contains(violationClass)
    }
}
