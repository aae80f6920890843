package app.fragment

import androidx.fragment.app.DialogFragment

/** Told when a dialog fragment has been dismissed, so the screen behind it can update. */
interface FragmentCallbacks {
    fun onFragmentResumed(fragment: DialogFragment)
}
