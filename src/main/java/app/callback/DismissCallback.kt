package app.callback

import androidx.fragment.app.DialogFragment
import app.fragment.FragmentCallbacks
import app.translate.GuidePrompter

/** Told when one of home's prompts has been dismissed; kind 2 is the rating dialog, which may then be offered again. */
class DismissCallback(private val kind: Int) : FragmentCallbacks {
    override fun onFragmentResumed(fragment: DialogFragment) {
        if (kind == 2) GuidePrompter.ratingShowing = false
    }
}
