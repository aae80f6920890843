package app.task

import app.config.AdConfig
import app.translate.FileSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Toggles the item; when switching on, translates the topic text and stores it as the title.
 */
class SyncTopicTitle(private val item: TopicItem) {

    suspend fun run(scope: CoroutineScope) {
        val isChecked = item.checked.value == true
        val nextChecked = !isChecked
        // This is a child of the caller's job, so cancelling the caller's scope also cancels the
        // translation.
        val job = Job(scope.coroutineContext.job)
        // Switching off leaves the stored title and the loading flag untouched.
        if (!nextChecked) {
            item.checked.value = false
            job.complete()
            return
        }

        item.loading.postValue(true)
        try {
            val title = coroutineScope {
                async(job) {
                    withContext(Dispatchers.IO) {
                        val key = AdConfig.getContext()
                            .getString(item.topicId)
                        FileSettings
                            .translate(
                                key,
                                item.languageCode,
                                item.targetLanguage,
                                false
                            )
                            .takeIf {
                                // Only a result with index 0 and non-empty text becomes the title.
                                // Any other result stores null.
                                it.index == 0
                                        && it.text.isNotEmpty()
                            }?.text
                    }
                }.await()
            }
            item.title.value = title
            job.complete()
        } catch (e: Throwable) {
            // Every Throwable lands here. Cancellation resets loading and is rethrown; for any
            // other failure the title is cleared, but loading is still reset and checked still flips on.
            if (!job.isCompleted) {
                job.cancel()
            }
            if (e is CancellationException) {
                item.loading.postValue(false)
                throw e
            }
            item.title.value = null
        }
        item.loading.postValue(false)
        item.checked.value = nextChecked
    }
}
