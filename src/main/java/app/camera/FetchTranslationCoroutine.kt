/*
 * Looks up the recognized text in the translation history for the current source and target
 * languages. It then opens a detail dialog on the main thread, marked as a favourite when a record
 * was found. Both branches set the shared banner flag and ask the activity to refresh its banner
 * when the dialog closes. If building or showing the dialog throws, the flag is reset to false.
 */
package app.camera

import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.TextLayoutInfo
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchTranslation(result: TextLayoutInfo,activity: CameraTransActivity){
    val translateDao= TranslateDB.getInstance().getHistoryDao()
    val translations= translateDao.find(result.text,FileSettings.sourceLangCode,FileSettings.targetLangCode)
    // The history query runs in the caller's context; only dialog creation and display switch to
    // Main.
    withContext(Dispatchers.Main){
        try {

            if(translations!=null){
                GuidePrompter.bannerShown = true
                val dialog=TransDetailDialog()
                dialog.fromText=result.text
                dialog.toText=result.translate
                dialog.collected=true
                dialog.onCloseCallback={
                    activity.checkBannerRefresh()
                }
                dialog.showDialog(activity.supportFragmentManager)

            }else{
                GuidePrompter.bannerShown = true
                val dialog=TransDetailDialog()
                dialog.fromText=result.text
                dialog.toText=result.translate
                dialog.collected=false
                dialog.onCloseCallback={
                    activity.checkBannerRefresh()
                }
                dialog.showDialog(activity.supportFragmentManager)
            }
        }catch (e: Throwable) {
            GuidePrompter.bannerShown = false
        }

    }
}
