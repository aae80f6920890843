/*
 * Computes the values behind RatingDialog's lazy properties, one computation per kind. Two layouts
 * are bound from the dialog's view stubs, the review manager is created, and kind 0 picks
 * whichever layout matches the dialog's mode. Because each result is wrapped in lazy, each stub is
 * inflated at most once per dialog.
 */
package app.ui2

import app.ui.binding.DialogButtonsBinding
import app.ui.binding.RatingItemBinding
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class LazyProvider(@JvmField val owner: RatingDialog, @JvmField val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 ->
                when (owner.mode) {
                    AdLoadState.RATING -> {
                        return owner.getRatingBinding()
                    }

                    else -> {
                        return owner.selectBinding.value as DialogButtonsBinding
                    }
                }

            1 -> {
                val binding4 = owner.binding
                return RatingItemBinding.bind((binding4.stubOne.inflate()))
            }

            2 -> {
                var manager: ReviewManager? = null
                try {
                    // create can throw, and the null result is what RatingDialog checks before it
                    // requests or launches a review.
                    manager = ReviewManagerFactory.create(owner.requireContext())
                } catch (e: Exception) {
                    // the review manager stays null
                }
                return manager
            }

            else -> {
                val binding5 = owner.binding
                return DialogButtonsBinding.bind((binding5.stubTwo.inflate()))
            }
        }
    }
}
