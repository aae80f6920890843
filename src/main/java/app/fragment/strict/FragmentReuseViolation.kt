package app.fragment.strict

import androidx.fragment.app.Fragment

/**
 * When a Fragment instance that was removed is added again, it keeps its previous ID.
 */
public class FragmentReuseViolation(
    fragment: Fragment,
    public val previousFragmentId: String
) : FragmentViolation(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
