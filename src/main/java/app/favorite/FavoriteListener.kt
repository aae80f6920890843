/*
 * One callback class serves several roles on the favorites screen, chosen by id. Id 0 takes the
 * loaded favorites list, switches between the empty-state and list views, and submits the items to
 * the adapter. Any other id treats its input as a clicked View: 1 goes back, 2 asks for
 * confirmation before clearing all favorites, and the rest log an event and open text translation.
 */
package app.favorite

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.analytics.AnalyticsReporter
import app.dialog.ConfirmDialog2
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity

class FavoriteListener(private val activity: FavoriteActivity,
                       private val id: Int,
) : ((Any?) -> Unit) {

    override
    fun invoke(input: Any?) {
        return when (id) {
            // Called after the favorites list is loaded
            0 -> {
                // Only the List type is checked at runtime; the elements are assumed to be
                // FavoriteItem.
                input as List<FavoriteItem>
                val favoriteEmpty = input.isEmpty()

                // Display data as needed
                activity.binding.detailsLayout.isVisible = favoriteEmpty
                val hasFavorites = !favoriteEmpty
                activity.binding.subtitleView.isVisible = hasFavorites
                activity.binding.cardView.isVisible = hasFavorites
                // Update the list of items here
                activity.adapter.submitList(input)
            }
            else -> onClick(input as View)
        }
    }

    fun onClick(view: View) {
        when (id) {
            // Back
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // Called when 'clear all' is clicked
            2 -> {
                // Confirm decision dialog
                val dialog = ConfirmDialog2()
                dialog.setValues(2131820595, 2131820594)
                // Clearing is tied to the dialog's onDismiss callback.
                dialog.onDismiss = { activity.viewModel.clearAllFavorites() }
                dialog.showDialog(activity.supportFragmentManager)
            }
            // Open text translation
            else -> {
                AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "fav")
                activity.startActivity(Intent(activity, TextTransActivity::class.java))
            }
        }
    }
}
