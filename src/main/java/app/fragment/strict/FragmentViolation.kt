package app.fragment.strict

import androidx.fragment.app.Fragment

/** The general Fragment violation class to be used as a subclass */
public abstract class FragmentViolation(
    public val fragment: Fragment,
    message: String?
) :
    RuntimeException(
        message
    )
