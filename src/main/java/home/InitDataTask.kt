package home

import app.translate.TranslateHelper
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Home's first data step: the daily offer dialog, when it is due, after its delay. */
class InitDataTask(private val activity: MainActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TranslateHelper.showDialogAfterDelay(TranslateHelper.sixthInstance, activity)
    }
}
