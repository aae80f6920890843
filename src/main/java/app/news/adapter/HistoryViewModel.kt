/*
 * Loads the news screen in two steps, a single header item and then a paged list, into LiveData
 * the screen observes. Before the first response, the list holds four placeholder NewsItems and
 * the header holds one. A loading flag drops overlapping calls. The token returned with each page
 * is kept and sent with the next load-more request. After both requests, title is set to true only
 * when neither step produced data.
 */
package app.news.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AppInitRequest
import app.data2.ConfigRepository
import app.language2.LanguageManager
import app.util2.NewsItem as NewsInfo
import kotlinx.coroutines.launch

class HistoryViewModel : ViewModel() {

    val items = MutableLiveData<ArrayList<Any?>>(
        arrayListOf(
            NewsInfo(),
            NewsInfo(),
            NewsInfo(),
            NewsInfo()
        )
    )

    val headerItems = MutableLiveData<ArrayList<Any?>>(
        arrayListOf(
            NewsInfo()
        )
    )
    val title = MutableLiveData<Boolean?>(null)

    val footer = MutableLiveData<Boolean?>(null)

    /**
     * Reset only at the end of the coroutine, so a call made while a load is in flight returns at
     * once.
     */
    var loading = false

    /**
     * Incremented once for each non-empty load-more page.
     */
    var page = 0

    /**
     * The paging token from the last code-0 page response, or an empty string when that response
     * had none.
     */
    var currentQuery = ""

    fun loadHistory(isLoadMore: Boolean , showTopNewsId: Long?) {
        if (loading) return
        loading = true
        // On the main thread: the LiveData below are set, not posted (the requests suspend).
        viewModelScope.launch {
            var hasData = false

            val selectedLanguage = LanguageManager.getSelectedNewsLanguage()

            // Fetches the header only on a first load or refresh. On load-more it leaves the
            // header as it is and counts as data.
            suspend fun getTodayHistory() {
                if (!isLoadMore) {
                    try {
                        val response =
                            ConfigRepository.api.getTodayHistory(
                                AppInitRequest(selectedLanguage)
                            )
                        if (response.code == 0) {
                            // Uses let without a safe call, so a null newsInfo reaches the block
                            // and clears the header.
                            response.data?.newsInfo.let {
                                if (it != null) {
                                    hasData = true
                                    headerItems.value = arrayListOf(it)
                                } else {
                                    headerItems.value = ArrayList()
                                }
                            }
                            return
                        }
                        // A non-zero code clears the header, and so does an exception. In both
                        // cases the page request below still runs.
                        headerItems.value = ArrayList()
                        return
                    } catch (t: Throwable) {
                        headerItems.value = ArrayList()
                        t.printStackTrace()
                    }
                } else {
                    hasData = true
                }
            }

            getTodayHistory();

            val request = AppInitRequest(LanguageManager.getSelectedNewsLanguage())
            // A load-more sends the saved token. A fresh load may instead pin a top news id.
            if (isLoadMore) request.token = currentQuery
            else {
                if (showTopNewsId != null) {
                    request.showTopNewsId = showTopNewsId
                }
            }
            try {
                val response = ConfigRepository.api.getHotNewsPage(request)
                if (response.code == 0) {
                    val elements = response.data?.elements
                    if (elements != null) {
                        // 加载第一页或刷新
                        if (!isLoadMore) {
                            if (elements.size > 0) {
                                hasData = true
                            }
                            // Replaces the placeholders with a copy of the page. The footer is set
                            // to true even when the page is empty.
                            items.setValue(ArrayList(elements));
                            footer.setValue(true);
                        } else {
                            hasData = true
                            // An empty load-more page sets the footer to false and leaves items
                            // and page unchanged.
                            if (elements.isEmpty()) {
                                footer.setValue(false);
                            } else {
                                page++;
                                // Appends to the list object that items already holds, then sets
                                // it again so observers are notified.
                                val data: ArrayList<Any?> =
                                    items.getValue() ?: ArrayList();
                                data.addAll(elements);
                                items.setValue(data)
                                footer.setValue(true);
                            }
                        }
                    }
                    // Runs for every code-0 response, even when elements is null, so a missing
                    // token resets paging to an empty string.
                    currentQuery = response.data?.token ?: "";
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // On load-more, hasData is already true, so title is false. A refresh with no header
            // and zero elements gives true.
            title.value = !hasData
            // Reached even after a failed request, because both errors are caught above.
            loading = false
        }
    }

}
