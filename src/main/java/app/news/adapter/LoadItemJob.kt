/*
 * Fetches more history for one news id, then hands the result to the view model on the main thread
 * through a LiveDataUpdateContinuation cast to a coroutine block.
 */
package app.news.adapter

import app.data2.ConfigRepository
import app.data2.NewsRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按 id 请求数据，并切换到主线程交给 viewModel 处理结果。
 */
suspend fun loadItem(viewModel: NewsViewModel, newsId: Long) {
    try {
        val result = ConfigRepository.api.getHistoryMore(NewsRef(newsId))
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LiveDataUpdateContinuation(viewModel, result, null) as suspend CoroutineScope.() -> Unit)
    }catch (ex:Throwable){
        ex.printStackTrace()
    }
}
