package app.translate

import com.google.android.gms.tasks.OnFailureListener

/**
 * An offline model download (of language, shown as name) failed: it is no longer pending, so the
 * language list offers the download again.
 */
class ModelFailureListener(private val language: String, private val name: String) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        TranslationManager.pendingDownloads.remove(language)
        TranslationManager.loadAvailableModels()
    }
}
