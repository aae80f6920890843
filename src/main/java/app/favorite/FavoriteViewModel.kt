/*
 * Holds the favorites list as LiveData and starts database work on AppScope. Loading maps every
 * DAO row into an item, and clearing empties the list. Removal deletes one entity without updating
 * the LiveData.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutine.AppScope
import app.util2.TranslateDao
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.launch

class FavoriteViewModel : ViewModel() {

    val favoritesListLiveData: MutableLiveData<List<FavoriteItem>?> = MutableLiveData()

    /**
     * A DAO is fetched from the database singleton on each call.
     */
    private fun favoriteRepository(): TranslateDao = TranslateDB.getInstance().getHistoryDao()

    fun clearAllFavorites() {
        AppScope.launch { clearAllFavoritesJob(favoriteRepository()) }
    }

    fun removeFavorite(favorite: FavoriteItem?) {
        if (favorite == null) {
            return
        }

        AppScope.launch { favoriteRepository().delete(favorite.entity) }
    }

    fun loadFavorites() {
        AppScope.launch { loadFavoritesJob(favoriteRepository()) }
    }
}
