/*
 * Runs one of two deferred jobs behind one no-argument function: a storage-permission flow (mode
 * 0) or ML Kit text recognition on an image (mode 1). The two secondary constructors fix the mode
 * and pack their arguments into the shared fields action, target, flag, requestCode and callback,
 * which execute() casts back by mode. The storage path either opens the app's system settings page
 * and watches for MANAGE_EXTERNAL_STORAGE, reports a permission already held, or hands off to
 * StoragePermissionRequest. The recognition path picks a recognizer from the source language, runs
 * it on the image and routes success and failure to the result callback.
 */
package app.translate

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.tool.PermissionUtil
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Mode 0 handles the storage permission flow, mode 1 runs text recognition on an image.
 */
class PermissionCheckTask private constructor(
    private val mode: Int,
    private val action: (() -> Unit)?,
    private val target: Any,
    private val flag: Boolean,
    private val requestCode: Int,
    private val callback: Function<*>
) : () -> Unit {

    /**
     * Mode 1: onStart becomes action, the image becomes target, and flag and requestCode are
     * passed on to the success handler together with onResult.
     */
    constructor(
        onStart: (() -> Unit)?,
        image: InputImage,
        flag: Boolean,
        requestCode: Int,
        onResult: Function2<*, *, *>
    ) : this(1, onStart, image, flag, requestCode, onResult)

    /**
     * Mode 0: doNotAskAgain becomes flag and picks the settings-page route; onDenied is stored as
     * action and onGranted as callback.
     */
    constructor(
        doNotAskAgain: Boolean,
        activity: FragmentActivity,
        onGranted: (Boolean) -> Unit,
        requestCode: Int,
        onDenied: () -> Unit
    ) : this(0, onDenied, activity, doNotAskAgain, requestCode, onGranted)

    fun execute() {
        when (mode) {
            0 -> {
                val onDenied = action as () -> Unit
                val activity = target as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val onGranted = callback as (Boolean) -> Unit
                // With flag set, the result comes back later through the two PermissionUtil hooks,
                // whose lambda maps granted to onGranted(true) and anything else to onDenied.
                if (flag) {
                    BaseApplication.isInBackground = true
                    activity.lifecycleScope.launch { permissionWaitCoroutine(Ref.BooleanRef(), activity, Ref.BooleanRef()) }
                    // Open the app's system settings page so the user can grant storage access
                    val packageName = com.bumptech.glide.c_2.j().packageName
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:$packageName")
                    val settingsIntent = intent.addFlags(268435456)
                    // The settings page is started only if some activity resolves the intent, so a
                    // device without that screen skips the launch instead of throwing.
                    if (com.bumptech.glide.c_2.j().packageManager.queryIntentActivities(settingsIntent, 65536).size > 0) {
                        com.bumptech.glide.c_2.j().startActivity(settingsIntent)
                    }
                    PermissionUtil.checkPermissionResume(activity, onGranted)
                    PermissionUtil.bindCheckStorageLifecycle(
                        activity,
                        "android.permission.MANAGE_EXTERNAL_STORAGE"
                    ) { granted: Boolean ->
                        if (granted) onGranted(true) else onDenied()
                    }
                    return
                }
                // Resetting b_2.j to 0 lets only the first result after this point reach a
                // callback, here or in StoragePermissionCallback; each result then increments it.
                com.facebook.applinks.b_2.j = 0
                // onGranted receives false only here, when the permission is already held, while
                // the paths that newly grant it pass true.
                if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    if (com.facebook.applinks.b_2.j == 0) {
                        onGranted(false)
                    }
                    com.facebook.applinks.b_2.j++
                    return
                }
                StoragePermissionRequest(requestCode, activity, onDenied, onGranted).invoke()
                return
            }
            else -> {
                // The Chinese recognizer covers any zh- code and yue, for example zh-TW; the
                // Devanagari recognizer covers codes in supportedLanguages; any other code falls
                // to the Latin recognizer.
                val language = FileSettings.sourceLanguage
                val recognizerOptions: TextRecognizerOptionsInterface = when {
                    language.startsWith("zh-") || language == "yue" ->
                        ChineseTextRecognizerOptions.Builder().build()
                    language == "ja" -> JapaneseTextRecognizerOptions.Builder().build()
                    language == "ko" -> KoreanTextRecognizerOptions.Builder().build()
                    TranslateDialogHelper.supportedLanguages.contains(language) ->
                        DevanagariTextRecognizerOptions.Builder().build()
                    else -> TextRecognizerOptions.Builder().build()
                }
                val recognizer: MobileVisionBase<*> = TextRecognition.getClient(recognizerOptions) as MobileVisionBase<*>
                // onStart runs after the client is created and before the image is submitted.
                action?.invoke()
                val inputImage = target as InputImage
                val process = recognizer.processBase(inputImage)
                val onResult = callback as Function2<*, *, *>
                // Success goes through a wrapped TextActionLambda that carries flag, requestCode
                // and onResult, while failure reaches TextRecognitionFailureListener with onResult
                // alone.
                process.addOnSuccessListener(
                    com.tradplus.ads.base.common.a_2(
                        TextActionLambda(flag, requestCode, onResult),
                        1
                    )
                ).addOnFailureListener(TextRecognitionFailureListener(onResult))
                // The recognizer is released once processing has finished either way.
                @Suppress("UNCHECKED_CAST")
                (process as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener { recognizer.close() }
                return
            }
        }
    }

    /**
     * Lets the task stand wherever a () -> Unit is expected, as StoragePermissionCallback uses it
     * for the dialog's onCancel.
     */
    override fun invoke() {
        execute()
    }
}
