package app.fragment.strict

import androidx.fragment.app.Fragment

/** Used as a parent that applies to all Fragment target violations. */
public abstract class TargetFragmentViolation(
    requestCode: Int,
    fragment: Fragment,
    message: String?
) : FragmentViolation(fragment, message)
