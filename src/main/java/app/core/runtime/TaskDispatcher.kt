/*
 * Packs many small, unrelated jobs into one zero-argument function object picked by an integer
 * kind, so a single class can be passed wherever a no-argument callback is taken. invoke is the
 * entry point. Kind 0 builds a DataStore file path, 20 resolves ViewModel creation extras, and 24
 * renders an annotation string. Kinds 1–19, 21 and 22 go through runAction, which casts target and
 * payload to the types that kind needs. The three constructor values never change and no state is
 * kept between calls, so a kind paired with the wrong target or payload types fails with a
 * ClassCastException at the cast.
 */
package app.core.runtime

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsReporter
import app.camera.rotatePhotoCoroutine
import app.chat.BackPressHandler
import app.file.translate.translateFileCoroutine
import app.startup.AdManager
import app.translate.FileSettings as AdMeta
import app.translate.AppHelper
import app.coroutine.AppScope
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.PrefStore
import app.ui2.LanguageAdapter
import app.ui2.LanguageViewModel
import app.handlers.ActionDispatcher
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.discount.DiscountActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.setting.SettingLanguageActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import com.bumptech.glide.GlideSupport
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose behaviour is chosen by [kind]; [target] and [payload]
 * are the values the selected body works on.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any>(0), () -> Any {

    /**
     * invoke calls this only for kinds 1–19, 21 and 22, so kinds 0, 20 and 24 never reach it. Kind
     * 22, like any number not listed below, takes the else branch and is handled as a
     * TextTransActivity back press.
     */
    fun runAction() {
        when (kind) {
            1 -> {
                val block = payload as () -> Unit
                val context = target as Context
                // The block runs only when AppHelper reports a network. Otherwise the call is
                // dropped, and nothing is queued or retried.
                if (AppHelper.isNetworkAvailable(AppHelper.INSTANCE, context)) {
                    block()
                }
            }

            2 -> {
                val activity = target as CameraTransActivity
                val filePathUri = payload as Uri

                // getType can give no type for the Uri. When no extension comes back,
                // rotatePhotoCoroutine is never started.
                val mimeType = activity.contentResolver.getType(filePathUri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (extension != null) {
                    // launch returns at once, so runAction does not wait for the rotation to
                    // finish.
                    AppScope.launch { rotatePhotoCoroutine(extension, activity, filePathUri) }
                }
            }

            3 -> {
                val activity = target as CameraTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                // Kinds 3, 5, 8–11, 13–17, 19, 21 and the else branch share this pattern. If the
                // activity is alive, AdManager.showInsertAd is called with the placement string,
                // then the callback is disabled and back is pressed. A destroyed activity gets
                // nothing, and its callback stays enabled.
                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    // Disabling comes before onBackPressed. Otherwise the dispatcher would hand
                    // the event to this same enabled callback again instead of the next handler or
                    // the default back.
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            4 -> {
                // Target and payload are in the reverse order from kind 5, with the handler first.
                // This path skips both the destroyed check and the ad call.
                val callback = target as BackPressHandler
                val activity = payload as ChatMateActivity
                callback.isEnabled = false
                activity.onBackPressed()
            }

            5 -> {
                val activity = target as ChatMateActivity
                val callback = payload as BackPressHandler
                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    callback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            6 -> {
                val activity = target as ChatMateActivity
                val from = payload as String

                // Kinds 6 and 7 differ only in the activity type, and both pass the string to
                // AdMeta.attach unchanged.
                AdMeta.attach(activity, from)
            }

            7 -> {
                val activity = target as ConversationActivity
                val from = payload as String

                AdMeta.attach(activity, from)
            }

            8 -> {
                val activity = target as DiscountActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            9 -> {
                val activity = target as DiscountMainActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            10 -> {
                val activity = target as FavoriteActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            11 -> {
                val activity = target as FileTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            12 -> {
                // prepare runs before any cast, so it happens even when a later cast fails.
                GlideSupport.prepare()

                val activity = target as FileTransActivity
                val fileUri = payload as Uri
                if (activity.simpleGuide) {
                    // The key is written every time a file is picked while simpleGuide is true.
                    PrefStore.put(true, "nDhSKNQzdU")
                }

                // Progress is set to 0 before the type is known, so this also happens for a file
                // that is later skipped.
                activity.updateProgress(0, false)
                val fileInfo = FileUtils.getMetadata(activity, fileUri)
                var fileType: String? = fileInfo["mime_type"]
                if (fileType == null) {
                    val path = fileUri.toString()
                    val index = path.lastIndexOf(".")
                    if (index != -1) {
                        val sub_path = fileUri.toString().substring(index + 1)
                        val tempfileType = FileTypes.mimeTypes[sub_path]
                        if (tempfileType != null) {
                            fileType = tempfileType
                        }
                    }
                }
                // With no type from either source, the pick is dropped with no event and no
                // launch.
                if (fileType != null) {
                    val isGuideSelect = activity.guideSampleActive
                    if (isGuideSelect) {
                        AnalyticsReporter.trackEvent("AT_File_guide_sample_trans", null)
                    }
                    // Both events are tracked before the launch, so they are sent even if the
                    // translation later fails.
                    AnalyticsReporter.trackEvent("AT_File_trans_trans", null)
                    // launch returns at once, and the translation runs inside AppScope.
                    AppScope.launch(block = { translateFileCoroutine(fileUri, fileType, activity) })
                }
            }

            13 -> {
                val activity = target as FileTransRecentActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            14 -> {
                val activity = target as FileTransSelectActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            15 -> {
                val activity = target as TransHistoryActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            16 -> {
                val activity = target as NewsListActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            17 -> {
                val activity = target as PhaseActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            18 -> {
                val activity = target as SettingLanguageActivity
                (activity.viewModel as LanguageViewModel).resetSourceLanguage()
                val adapter = payload as LanguageAdapter
                // The reset must come first so the adapter picks up the view model's new
                // sourceLanguage. notifyDataSetChanged then rebinds every row, so no row keeps the
                // old selection.
                adapter.selectedCode = (activity.viewModel as LanguageViewModel).sourceLanguage
                adapter.notifyDataSetChanged()
            }

            19 -> {
                val activity = target as SettingsActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            21 -> {
                val activity = target as LanguageSelectActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            else -> {
                val activity = target as TextTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Only kinds 0, 20 and 24 return a real value; the action kinds return Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = target as Context
                // DataStoreProperty builds kind 0, passing the application context as target and
                // itself as payload.
                val property = payload as DataStoreProperty
                // For a property named "settings" this yields
                // filesDir/datastore/settings.preferences_pb. The application context keeps the
                // path the same whichever Context was passed.
                File(
                    context.applicationContext.filesDir,
                    "datastore/" + "${property.name}.preferences_pb"
                )
            }

            in 1..19, 21, 22 -> {
                runAction()
                Unit
            }

            20 -> {
                // The producer may itself be null, or may return null. In both cases the
                // activity's default extras are used.
                val extrasProducer = target as (() -> CreationExtras?)?
                val extras = extrasProducer?.invoke()
                // A non-null result from the producer wins and returns straight out of invoke.
                if (extras != null) return extras

                val owner = payload as ComponentActivity
                owner.defaultViewModelCreationExtras
            }

            24 -> {
                // target must be a Class and payload a Map, or the casts throw.
                val annotationClass = target as Class<*>
                val values = payload as Map<*, *>
                // The entries are joined with ", " inside parentheses, so an empty map still gives
                // "@" plus the canonical name plus "()". Each entry is written by ActionDispatcher
                // 29 as "key=value".
                buildString {
                    append('@')
                    // canonicalName is null for local and anonymous classes, and appending null
                    // writes the text "null".
                    append(annotationClass.canonicalName)
                    // The entries append straight into the same builder after the class name. A
                    // two-entry map gives, for example, @a.b.Ann(x=1, y=2).
                    values.entries.joinTo(this, ", ", "(", ")", transform = ActionDispatcher.VARIANT_29 as (Map.Entry<*, *>) -> CharSequence)
                }
            }

            // No other kind is built by the app.
            else -> Unit
        }
    }
}
