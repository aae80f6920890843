package app.fragment.strict

import androidx.fragment.app.Fragment

/**
 * Raised when a target fragment is set on a Fragment.
 */
public class SetTargetFragmentViolation(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int
) : TargetFragmentViolation(
    1,
    fragment,
    "Attempting to set target fragment $targetFragment with request code " +
        "$requestCode for fragment $fragment"
)
