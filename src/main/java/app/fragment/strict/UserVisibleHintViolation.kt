package app.fragment.strict

import androidx.fragment.app.Fragment

/** For cases when a Fragment's user visible hint is changing. */
public class UserVisibleHintViolation(
    fragment: Fragment,
    isVisibleToUser: Boolean
) : FragmentViolation(
    fragment,
    ("Attempting to set user visible hint to $isVisibleToUser for fragment " +
        "$fragment")
)
