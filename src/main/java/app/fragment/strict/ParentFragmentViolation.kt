package app.fragment.strict

import androidx.fragment.app.Fragment

/**
 * When a Fragment is nested within the view of a parent fragment without using the parent's
 * childFragmentManager.
 */
public class ParentFragmentViolation(
    fragment: Fragment,
    expectedParentFragment: Fragment,
    containerId: Int
) : FragmentViolation(
    fragment,
    (("Attempting to nest fragment $fragment " +
        "within the view of parent fragment $expectedParentFragment " +
        "via container with ID $containerId without using parent's childFragmentManager"))
)
