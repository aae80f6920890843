/*
 * Turns one integer action code into the behaviour of a single camera-screen callback, so the same
 * class serves as click listener, dialog result handler and permission callback. invoke is the
 * entry point: codes 1, 3 and 9 use their argument as a model choice, a text layout or nothing,
 * and every other code treats the argument as a View and hands off to onClick. Handlers create
 * further instances of this class to chain steps: the model picker reports back through code 1,
 * and the storage permission flow saves through code 9. All state read or changed lives on the
 * activity and in FileSettings.
 */
package app.camera

import android.os.Build
import android.view.View
import app.analytics.AnalyticsReporter
import app.discount.ModelPickerDialog
import app.json.JsonCodec
import app.language.ModelType
import app.startup2.StartupTask
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.StoragePermissionRequest
import app.translate.TextLayoutInfo
import app.translate.ToastUtils
import app.translate.AppHelper as TranslateGuard
import app.translate.TranslationManager
import app.ui.binding.CameraLayoutBinding
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.facebook.applinks.b_2
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.LinkedList
import kotlinx.coroutines.launch

class CameraActionHandler(
    private val activity: CameraTransActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            1 -> {
                // Zero means no model was chosen, so tracking and the re-run are skipped, but the
                // guide view still updates. For example, picking 2 while a result is shown logs
                // AT_DS_on_cam with "result" and launches capturedBitmapTask again. A nonzero id
                // other than 1 or 2 logs nothing but still re-runs in the result state.
                val selectedTaskId = p1 as Int
                val isResultState = activity.cameraState == TransState.RESULT

                if (selectedTaskId != 0) {
                    val modeString = if (isResultState) "result" else "function"
                    when (selectedTaskId) {
                        1 -> AnalyticsReporter.trackEventWithArg("AT_GPT_on_cam", modeString)
                        2 -> AnalyticsReporter.trackEventWithArg("AT_DS_on_cam", modeString)
                    }

                    if (isResultState) {
                        ToastUtils.scope.launch { activity.capturedBitmapTask() }
                    }
                }
                activity.updateGuideView()
            }

            3 -> {
                val layoutInfo = p1 as TextLayoutInfo
                ToastUtils.scope.launch { fetchTranslation(layoutInfo, activity) }
            }

            9 -> {
                activity.saveResultImage()
            }

            in arrayOf(0, 2, 4, 5, 6, 7, 8, 10, 11) -> {
                // p1 must be a View here; any other value throws ClassCastException before onClick
                // runs.
                onClick(p1 as View)
            }
            else -> onClick(p1 as View)
        }
    }

    /**
     * invoke never sends actions 1, 3 or 9 here, so a direct call with them falls to the else
     * branch and opens language selection with true.
     */
    fun onClick(view: View) {
        when (action) {
            0 -> {
                LanguageSelectActivity.startLanguageSelect(activity, false)
            }

            2 -> {
                val modelPickerDialog = ModelPickerDialog()
                modelPickerDialog.setModelType(ModelType.CAMERA)
                modelPickerDialog.onSelected = CameraActionHandler(activity, 1)
                modelPickerDialog.showDialog(activity.supportFragmentManager)
            }

            4 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            5 -> {
                // Without camera permission nothing is translated. The camera is reopened with the
                // last preview size only once that size is known, so a zero width makes the tap do
                // nothing.
                if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                    val isTranslatable = TranslationManager.canTranslate(
                        FileSettings.sourceLanguage,
                        FileSettings.targetLanguage
                    )
                    TranslateGuard.showDialogOrRun(activity, isTranslatable, CameraTransAction(activity, 2))
                } else if (activity.previewWidth != 0) {
                    activity.openCamera(activity.previewWidth, activity.previewHeight)
                }
            }

            6 -> {
                if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                    // Mode 2 goes with the first icon and mode 0 with the second. isFlashOn is
                    // flipped last, so the next tap takes the other branch.
                    if (!activity.isFlashOn) {
                        AnalyticsReporter.trackEvent("AT_Cam_trans_torch", null)
                        activity.setFlashMode(2)
                        (activity.binding!! as CameraLayoutBinding).flashButton
                            .setImageResource(2131231346)
                        activity.isFlashOn = true
                    } else {
                        activity.setFlashMode(0)
                        (activity.binding!! as CameraLayoutBinding).flashButton
                            .setImageResource(2131231306)
                        activity.isFlashOn = false
                    }
                } else if (activity.previewWidth != 0) {
                    activity.openCamera(activity.previewWidth, activity.previewHeight)
                }
            }

            7 -> {
                // Returns to live preview. The flash is forced off in the icon, flashMode and
                // isFlashOn together, the camera reopens at the preview view's current size, and
                // the captured bitmap is cleared last.
                activity.setState(TransState.NORMAL)
                (activity.binding!! as CameraLayoutBinding).flashButton
                    .setImageResource(2131231306)
                activity.flashMode = 0
                activity.isFlashOn = false
                activity.openCamera(
                    (activity.binding!! as CameraLayoutBinding).cameraPreview.width,
                    (activity.binding!! as CameraLayoutBinding).cameraPreview.height
                )
                activity.capturedBitmap = null
            }

            8 -> {
                AnalyticsReporter.trackEvent("AT_Cam_trans_photo", null)
                activity.imagePickLauncher.launch("image/*")
            }

            10 -> {
                AnalyticsReporter.trackEvent("AT_Cam_trans_save", null)

                // On API 30 and above the picture is saved directly. Below that,
                // MANAGE_EXTERNAL_STORAGE must be granted first.
                if (Build.VERSION.SDK_INT >= 30) {
                    activity.saveResultImage()
                } else {
                    val onGranted = CameraActionHandler(activity, 9)
                    val onDenied = StartupTask.ACTION_TWELVE
                    // 重置授权回调计数
                    b_2.j = 0
                    // If the permission is already held, the save runs at once through the
                    // action-9 handler. Otherwise StoragePermissionRequest is given
                    // StartupTask.ACTION_TWELVE and that handler.
                    if (XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                        if (b_2.j == 0) {
                            // This runs action 9, which saves the picture; the argument is ignored.
                            onGranted(false)
                        }
                        b_2.j++
                    } else {
                        StoragePermissionRequest(1, activity, onDenied, onGranted).invoke()
                    }
                }
            }
            11 -> {
                // The old source is kept so the target can take it. With source en and target fr,
                // the result is source fr and target en, and both labels show the new names.
                val sourceLanguageCode = FileSettings.sourceLanguage
                FileSettings.setSourceLanguage(FileSettings.targetLanguage)
                FileSettings.setTargetLanguage(sourceLanguageCode)
                (activity.binding!! as CameraLayoutBinding).statusText
                    .text = (FileSettings.getSourceName())
                (activity.binding!! as CameraLayoutBinding).targetLabel
                    .text = (FileSettings.getTargetName())

                // When nothing is stored, the list is built from the language that is now the
                // source, for example "[fr]", with no quotes around the code.
                var string = PrefStore.getString("vAUtlthXXk", null)
                if (string == null) {
                    string = "[" + FileSettings.sourceLanguage + ']'
                }

                // Each side is parsed in its own try, so a bad stored source list skips only the
                // source update. The last argument to updateRecent is true for the source side and
                // false for the target side.
                try {
                    val linkedList = JsonCodec.instance()
                        .fromJson<Any>(string, object : TypeToken<LinkedList<String>>() {
                        }.type) as LinkedList<String>
                    FileSettings.updateRecent(linkedList, FileSettings.sourceLanguage, true)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }

                var string2 = PrefStore.getString("QQcttMsFeq", null)
                if (string2 == null) {
                    string2 = "[" + FileSettings.targetLanguage + ']'
                }

                try {
                    val linkedList = JsonCodec.instance()
                        .fromJson<Any>(string2, object : TypeToken<LinkedList<String>>() {
                        }.type) as LinkedList<String>
                    FileSettings.updateRecent(linkedList, FileSettings.targetLanguage, false)
                } catch (throwable2: Throwable) {
                    throwable2.printStackTrace()
                }
            }

            else -> {
                LanguageSelectActivity.startLanguageSelect(activity, true)
            }
        }
    }
}
