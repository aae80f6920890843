/*
 * Reads every row from the DAO, then on the main thread publishes them wrapped as FavoriteItems.
 */
package app.favorite

import app.util2.TranslateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteViewModel.loadFavoritesJob(dao: TranslateDao) {
    val favorites = dao.getAll()

    withContext(Dispatchers.Main) {
        favoritesListLiveData.value = favorites.map { FavoriteItem(it) }
    }
}
