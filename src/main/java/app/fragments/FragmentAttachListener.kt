package app.fragments

import androidx.fragment.app.DialogFragment

/** Told when a dialog fragment is attached. */
interface FragmentAttachListener {
    fun onFragmentAttached(fragment: DialogFragment)
}
