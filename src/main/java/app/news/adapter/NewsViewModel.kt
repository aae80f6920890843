package app.news.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AppInitRequest
import app.data2.ConfigRepository
import app.language2.LanguageManager
import app.util2.NewsItem as NewsEntry
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Today in history: the list of events by date (newsCenter/history/pagePost, page by page) and one
 * event's detail (newsCenter/history/more).
 */
class NewsViewModel : ViewModel() {

    /** The list's rows: an entry per event, with an ad slot after every [AD_EVERY] events. */
    val listLiveData = MutableLiveData<List<Any>>()

    /** Whether more pages may follow: false once the last page has come. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** True when the first page could not be loaded (the screen then shows the empty state). */
    val errorState = MutableLiveData<Boolean>()

    val dateState = MutableLiveData<Boolean>()

    /** The event shown by the detail screen (null when it could not be loaded). */
    val resultLiveData = MutableLiveData<NewsEntry?>()

    private var token = ""
    private var loading = false
    private var ended = false

    /** Loads the next page of events (the first one on the first call). */
    fun refresh() {
        if (loading || ended) return
        loading = true
        viewModelScope.launch {
            val request = AppInitRequest(LanguageManager.getSelectedNewsLanguage(), token.ifEmpty { null })
            val first = listLiveData.value == null
            try {
                val response = ConfigRepository.api.getHistoryPage(request)
                val elements = response.data?.elements
                if (response.code != 0 || elements == null) {
                    if (first) errorState.value = true
                } else {
                    val rows = ArrayList(listLiveData.value.orEmpty())
                    var events = rows.count { it is NewsItem }
                    for (entry in elements) {
                        rows.add(NewsItem(entry))
                        events++
                        if (events % AD_EVERY == 0) rows.add(HistoryListItem())
                    }
                    token = response.data?.token.orEmpty()
                    ended = elements.isEmpty() || token.isEmpty()
                    listLiveData.value = rows
                    errorState.value = false
                    loadingLiveData.value = !ended
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                if (first) errorState.value = true
            }
            loading = false
        }
    }

    /** Loads one event for the detail screen. */
    fun loadNews(id: Long) {
        viewModelScope.launch { loadItem(this@NewsViewModel, id) }
    }

    /** An event's "MM-dd" date as the list shows it ("MM/dd"); other text is shown as it is. */
    fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            SimpleDateFormat("MM/dd", Locale.US).format(SimpleDateFormat("MM-dd", Locale.US).parse(date)!!)
        } catch (e: Exception) {
            date
        }
    }

    companion object {
        const val AD_EVERY = 5
    }
}
