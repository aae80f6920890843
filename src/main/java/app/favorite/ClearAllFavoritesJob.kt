/*
 * Runs the DAO's database transaction through CompatHelper. It then switches to the main thread,
 * as LiveData.setValue requires, and sets the favorites list to empty.
 */
package app.favorite

import app.support.CompatHelper
import app.util2.TranslateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteViewModel.clearAllFavoritesJob(dao: TranslateDao) {
    with(CompatHelper) { dao.performDbTransaction() }

    withContext(Dispatchers.Main) {
        favoritesListLiveData.value = emptyList()
    }
}
