/*
 * Decides when to post local push notifications and builds them; every path shares one cooldown
 * timestamp stored in PrefStore under the key nafwjgnlwe. showAdPush posts one of three built-in
 * messages. loadAdPushAf, loadAdPushEv and adPushHr instead fetch content from ConfigRepository's
 * API, may load an image through Glide into PushMessage.bitmapCache, and post it through
 * NotificationHelper. On their automatic path these three also store the day of the month under
 * their own key, so each sends at most once per day. A skipped or failed remote attempt backdates
 * the timestamp so the next call is not held by the cooldown.
 */
package app.ads2

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsReporter
import app.callbacks2.MultiTypeDispatcher
import app.config.AdConfig
import app.data2.ConfigRepository
import app.data2.SayTypeRequest
import ads.mediation.AdConfigManager
import ads.mediation.DbIdService
import ads.mediation.RequestSigner
import app.push.NotificationHelper
import app.push.PushMessage
import app.startup.AdManager
import app.translate.PrefStore
import com.ai.language.open.translate.app.BaseApplication
import androidx.profileinstaller.ProfileInstaller
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Array as u_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Object as w_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive as x_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType as y_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import androidx.appcompat.view.menu.MenuBuilder as o_2
import androidx.appcompat.view.menu.MenuPresenter
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter as e0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 广告推送管理器
 * 管理推送的显示逻辑
 */
class AdPushManager : MenuPresenter.Callback, ProfileInstaller.DiagnosticsCallback, ErrorReporter, TypeParameterResolver {
    companion object {
        /**
         * Eight fields each hold a separately constructed AdPushManager created with the
         * companion; the class declares no instance fields, so all eight behave alike.
         */
        @JvmField
        val INSTANCE = AdPushManager()

        @JvmField
        val EMPTY = AdPushManager()

        @JvmField
        val DEFAULT = AdPushManager()

        @JvmField
        val NO_OP = AdPushManager()

        @JvmField
        val DO_NOTHING = AdPushManager()

        @JvmField
        val IDENTITY = AdPushManager()

        @JvmField
        val SHARED = AdPushManager()

        @JvmField
        val NONE = AdPushManager()

        @JvmStatic
        val instance: ViewModelProvider.NewInstanceFactory
            get() {
                // The factory is made on first access and the same object is returned afterwards.
                return ViewModelProvider.NewInstanceFactory.instance
            }

        //显示推送
        @JvmStatic
        fun showAdPush(force: Boolean): Boolean {
            // Every exit returns true, so the result never tells a posted notification from a
            // skipped one; only the side effects differ.
            val mainHandler = BaseApplication.dispatchPool
            val context = AdConfig.getContext()
            // When this call returns false, the method ends before any other check or PrefStore
            // write, even with force set.
            if (!com.facebook.applinks.b_2.i(false)) return true
            // Without force there are two gates: a recent show reported by AdManager, which is
            // logged as AT_push_failed/adclick, and a ready dispatchPool or an orientation other
            // than 1, which ends the call without logging.
            if (!force){
                if (AdManager.isRecentlyShown()) {
                    AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_failed", "adclick")
                    return true
                }
                if (mainHandler.isReady() || BaseApplication.orientation != 1) return true
            }

            // 30 mins rule
            val lastTime = PrefStore.getLong("nafwjgnlwe", 0)
            // The window is 1000*60*30 = 1,800,000 ms. A missing key reads as 0, so the first call
            // sees the whole epoch time as the gap and passes. force bypasses the window but still
            // resets the timestamp on the next line.
            if (force || System.currentTimeMillis() -lastTime >= 1000 * 60 * 30) {
                PrefStore.put(System.currentTimeMillis(), "nafwjgnlwe")

                // All three messages share one title resource; each picks its icon by whether the
                // device runs below Android 12 (S).
                val messageList = arrayListOf(
                    PushMessage().apply {
                        title = context.getString(2131820939)
                        content = context.getString(2131820936)
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623944 else 2131623945
                        code = 401
                    },
                    PushMessage().apply {
                        title = context.getString(2131820939)
                        content = context.getString(2131820937)
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623943 else 2131623952
                        code = 403
                    },
                    PushMessage().apply {
                        title = context.getString(2131820939)
                        content = context.getString(2131820938)
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623942 else 2131623953
                        code = 402
                    }
                )

                // Math.random() is in [0, 1), so the truncated product is 0, 1 or 2. For example,
                // 0.72 * 3 = 2.16 gives index 2, the message with code 402. isLocal is set before
                // the message is handed to NotificationHelper.
                messageList[(Math.random() * 3).toInt()].apply {
                    isLocal = true
                    NotificationHelper.showNotification(code, this)
                }

            } else {
                // A cooldown miss logs AT_push_fail/CD and leaves the timestamp alone, so the
                // window still counts from the last post.
                AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_fail", "CD")
            }
            return true
        }

        @JvmStatic
        fun restoreStateBundle(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // A non-null savedState always wins over defaultState. When both are null, the result
            // is an empty handle.
            val state = when {
                savedState != null -> {
                    val keys = savedState.getParcelableArrayList<Parcelable>("keys")
                    val values = savedState.getParcelableArrayList<Parcelable>("values")
                    // keys and values are parallel lists. If either is missing or their sizes
                    // differ, check throws IllegalStateException with this message.
                    check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
                    // LinkedHashMap keeps entries in the saved list order.
                    val restored = LinkedHashMap<String, Any?>()
                    val size = keys.size
                    for (i in 0 until size) {
                        // Each key is cast to String, so a non-String entry in the keys list
                        // throws ClassCastException.
                        val key = keys[i] as String
                        val value = values[i]
                        restored[key] = value
                    }
                    SavedStateHandle(restored)
                }
                defaultState != null -> {
                    // Every key of defaultState is copied with its raw Bundle value into a plain
                    // HashMap.
                    val defaults = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        defaults[key] = defaultState.get(key)
                    }
                    SavedStateHandle(defaults)
                }
                else -> SavedStateHandle()
            }
            return state
        }

        @JvmStatic
        fun createHttpClient(): DbIdService {
            // BODY level logs complete request and response bodies, headers included.
            val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor().apply {
                level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
            }
            val clientBuilder = okhttp3.OkHttpClient.Builder()
            // OkHttp runs application interceptors in the order they are added, so RequestSigner
            // sees each request before the logger and the log shows the request as RequestSigner
            // leaves it.
            clientBuilder.addInterceptor(RequestSigner())
            clientBuilder.addInterceptor(loggingInterceptor)
            // Connecting may take up to 10 seconds; reading and writing may each take up to 25
            // seconds.
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(25L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(25L, TimeUnit.SECONDS)
            val okHttpClient = clientBuilder.build()

            val retrofitBuilder = retrofit2.Retrofit.Builder()
            // Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/', so the value
            // from AdConfigManager must follow that rule.
            retrofitBuilder.baseUrl(AdConfigManager.baseUrl)
            retrofitBuilder.client(okHttpClient)
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
            // Gson converts request and response bodies, and create returns a proxy that
            // implements DbIdService.
            return retrofitBuilder.build().create(DbIdService::class.java)
        }

        @JvmStatic
        fun parseType(representation: String): y_2 {
            // The first character picks the kind, so an empty string throws
            // StringIndexOutOfBoundsException. A primitive is matched by the first character of
            // its descriptor, for example "I" gives the enum entry whose desc starts with I.
            return when (val c = representation[0]) {
                in JvmPrimitiveType.values().map { it.desc[0] } -> {
                    x_2(
                        JvmPrimitiveType.values().first { it.desc[0] == c }
                    )
                }

                'V' -> {
                    // 'V' becomes a Primitive with no enum entry, and toType turns that null back
                    // into "V".
                    x_2(null)
                }

                '[' -> u_2(
                    parseType(representation.substring(1)))

                else -> {
                    if (c == 'L' && representation.length > 0) {
                        // result unused
                        representation[representation.lastIndex].equals(';', false)
                    }
                    // Any other first character is treated as an object descriptor. The first and
                    // last characters are dropped, so "Ljava/lang/String;" becomes
                    // "java/lang/String".
                    w_2(representation.substring(1, representation.length - 1))
                }
            }
        }

        /**
         * Wraps the name exactly as given, with no L prefix and no ';' suffix added.
         */
        @JvmStatic
        fun buildType(internalName: String): w_2 = w_2(internalName)

        @JvmStatic
        fun toType(type: y_2): String {
            // This is the inverse of parseType. For example, Array(Object("a/B")) gives "[La/B;".
            // A JvmType of any other subclass throws NoWhenBranchMatchedException.
            return when (type) {
                is u_2 -> "[" + toType(type.elementType)
                is x_2 -> type.jvmPrimitiveType?.desc ?: "V"
                is w_2 -> "L${type.internalName};"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Returns false for every input.
     */
    fun isSpannableEditable(spannable: Spannable): Boolean = false

    /**
     * Returns the connection unchanged; editorInfo is ignored.
     */
    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return inputConnection
    }

    /**
     * [loadAdPushAf]
     * 定时提醒
     */
    suspend fun loadAdPushAf(manual: Boolean): Boolean {
        // Runs the same gates as showAdPush, with manual in place of force; each gate and the
        // cooldown miss return true.
        val context = AdConfig.getContext()
        if (!com.facebook.applinks.b_2.i(false)) return true
        if (!manual){
            if (AdManager.isRecentlyShown()) {
                AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_failed", "adclick")
                return true
            }
            if (BaseApplication.dispatchPool.isReady() || BaseApplication.orientation != 1) return true
        }
        // 30 mins rule
        val lastTime = PrefStore.getLong("nafwjgnlwe", 0)
        // manual skips only this 30-minute check, not the call above that can end the method
        // early.
        if (!manual && System.currentTimeMillis() - lastTime < 1000 * 60 * 30) {
            AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_fail", "CD")
            return true
        }
        // The timestamp is written before the network call, so for the next 30 minutes another
        // automatic call is held back even while this one waits; every failure path below
        // backdates it again.
        PrefStore.put(System.currentTimeMillis(), "nafwjgnlwe")
        try {
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            // An automatic request goes out only from 07:00 to 23:59, and only when today's day of
            // month differs from the value stored under zxjcvioszuet. For example, at 06:40 the
            // hour is 6, so request is null and the method returns false.
            val request = if (!manual && (!(7 <= currentHour && currentHour < 24) || currentDay == PrefStore.getInt("zxjcvioszuet", 0))) null else ConfigRepository.createRequestBody()
            if (request == null) {
                // Stores now - 1,801,000 ms, so the next automatic call sees a gap of at least
                // 1,801,000 ms, which is more than the 1,800,000 ms window, and is not held by the
                // cooldown.
                PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
                return false
            }

            // A suspend call, made from inside the try. Any exception it throws lands in the catch
            // below.
            val response = ConfigRepository.getApiService().pushTih(request)
            // The response counts as a success only with code 0 and a non-null pushData; anything
            // else falls through to the backdate.
            if (response.code == 0 && response.data?.pushData !=null){
                response.data?.pushData?.let { pushContent ->
                    val density = Resources.getSystem().displayMetrics.density
                    PushMessage().apply {
                        title = pushContent.title.orEmpty()
                        content = pushContent.content.orEmpty()
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623944 else 2131623945
                        payload = pushContent.id
                        if (!pushContent.imgUrl.isNullOrEmpty()){
                            try {
                                // submit().get() blocks the current thread until Glide delivers
                                // the bitmap or throws.
                                val image = com.bumptech.glide.Glide.with(context)
                                    .asBitmap()
                                    .load(pushContent.imgUrl)
                                    .override((340 * density).toInt(), (340 * density).toInt())
                                    .submit().get()
                                bitmap = image
                                if (image != null) {
                                    // Every successful load appends to the list under this key in
                                    // the shared cache, creating the list on first use.
                                    val imgArr = PushMessage.bitmapCache[908] as ArrayList<Bitmap>?
                                    if (imgArr != null) {
                                        imgArr.add(image)
                                    } else {
                                        PushMessage.bitmapCache[908] = arrayListOf(image)
                                    }
                                }
                            } catch (e: Exception) { }
                        }
                        code = 411
                        NotificationHelper.showNotification(411, this)
                        // Only the automatic path records the day, so a manual send does not use
                        // up that day's slot.
                        if (!manual) PrefStore.put(currentDay, "zxjcvioszuet")
                    }
                    return true
                }
                return false
            }
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        } catch (e: Exception) {
            // Any exception from the request, the parsing or the posting backdates the cooldown
            // and returns false.
            e.printStackTrace()
            e.message
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        }
    }
    /**
     * [loadAdPushEv]
     * 定时提醒
     * */
    suspend fun loadAdPushEv(manual: Boolean): Boolean {
        // Follows loadAdPushAf step for step, with different values: a 12:00–23:59 window, the day
        // key sdzlgi809wu3r5j, the pushReminder endpoint, a 90 dp image, cache key 907, code 410
        // and no payload.
        val context = AdConfig.getContext()
        if (!com.facebook.applinks.b_2.i(false)) return true
        if (!manual){
            if (AdManager.isRecentlyShown()) {
                AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_failed", "adclick")
                return true
            }
            if (BaseApplication.dispatchPool.isReady()|| BaseApplication.orientation != 1) return true
        }
        // 30 mins rule
        val lastTime = PrefStore.getLong("nafwjgnlwe", 0)
        if (!manual && System.currentTimeMillis() - lastTime < 1000 * 60 * 30) {
            AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_fail", "CD")
            return true
        }
        PrefStore.put(System.currentTimeMillis(), "nafwjgnlwe")
        try {
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            // Example: an automatic call at 11:30 has hour 11, below 12, so it gets a null
            // request, a backdated timestamp and false.
            val request = if (!manual && (!(12 <= currentHour && currentHour < 24) || currentDay == PrefStore.getInt("sdzlgi809wu3r5j", 0))) null else ConfigRepository.createRequestBody()
            if (request == null) {
                PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
                return false
            }

            val response = ConfigRepository.getApiService().pushReminder(request)
            if (response.code == 0 && response.data?.pushData !=null){
                response.data?.pushData?.let { pushContent ->
                    val density = Resources.getSystem().displayMetrics.density
                    PushMessage().apply {
                        title = pushContent.title.orEmpty()
                        content = pushContent.content.orEmpty()
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623944 else 2131623945
                        if(!pushContent.imgUrl.isNullOrEmpty()){
                            try {
                                val image = com.bumptech.glide.Glide.with(context)
                                    .asBitmap()
                                    .load(pushContent.imgUrl)
                                    .override((90 * density).toInt(), (90 * density).toInt())
                                    .submit().get()
                                bitmap = image
                                if (image != null) {
                                    val imgArr = PushMessage.bitmapCache[907] as ArrayList<Bitmap>?
                                    if (imgArr != null) {
                                        imgArr.add(image)
                                    } else {
                                        PushMessage.bitmapCache[907] = arrayListOf(image)
                                    }
                                }
                            } catch (e: Exception) {}
                        }
                        code = 410
                        NotificationHelper.showNotification(410, this)
                        // The day is stored under this method's own key, so it does not block
                        // loadAdPushAf or adPushHr on the same day.
                        if (!manual) PrefStore.put(currentDay, "sdzlgi809wu3r5j")
                    }
                    return true
                }
                return false
            }
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        }
    }
    /**
     * [adPushHr]
     * 定时提醒
     * */
    suspend fun adPushHr(type: Int): Boolean {
        // type 0 is the automatic path with every gate and the cooldown; any other type skips
        // both.
        val mainHandler = BaseApplication.dispatchPool
        val context = AdConfig.getContext()
        if (!com.facebook.applinks.b_2.i(false)) return true
        if (type == 0){
            if (AdManager.isRecentlyShown()) {
                AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_failed", "adclick")
                return true
            }
            if (mainHandler.isReady() || BaseApplication.orientation != 1) return true
        }
        // 30 mins rule
        val lastTime = PrefStore.getLong("nafwjgnlwe", 0)
        // Only type 0 is subject to the 30-minute window.
        if (type == 0 &&System.currentTimeMillis() - lastTime < 1000 * 60 * 30) {
            AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_push_fail", "CD")
            return true
        }
        PrefStore.put(System.currentTimeMillis(), "nafwjgnlwe")
        try {
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            val request = when {
                // The branches are tested in order. type 1 always gives sayType 1. type 0 gives
                // sayType 1 from 07:00 to 10:59 if the morning key holds a different day. type 2
                // always gives sayType 2, and other types give it from 21:00 to 23:59 if the
                // evening key differs. Example: type 0 at 22:15 with yesterday's day stored gives
                // SayTypeRequest(2); at 14:00 it gives null.
                type == 1 || (type != 2 && 7 <= currentHour && currentHour < 11 && currentDay != PrefStore.getInt("znxvlkdguw", 0)) -> {
                    SayTypeRequest(1)
                }
                type == 2 || (21 <= currentHour && currentHour < 24 && currentDay != PrefStore.getInt("ioqwyt48q09", 0)) -> {
                    SayTypeRequest(2)
                }
                else -> null
            }

            if (request == null) {
                PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
                return false
            }

            val response = ConfigRepository.getApiService().pushQuote(request)
            if (response.code == 0 && response.data?.pushData !=null){
                response.data?.pushData?.let { pushContent ->
                    val density = Resources.getSystem().displayMetrics.density
                    PushMessage().apply {
                        title = pushContent.title.orEmpty()
                        content = pushContent.content.orEmpty()
                        iconRes = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 2131623944 else 2131623945
                        // Unlike the other fetch methods, the payload here is the content text
                        // rather than an id.
                        payload = pushContent.content
                        if(!pushContent.imgUrl.isNullOrEmpty()){
                            try {
                                val image = com.bumptech.glide.Glide.with(context)
                                    .asBitmap()
                                    .load(pushContent.imgUrl)
                                    .override((90 * density).toInt(), (90 * density).toInt())
                                    .submit().get()
                                bitmap = image
                                if (image != null) {
                                    val imgArr = PushMessage.bitmapCache[906] as ArrayList<Bitmap>?
                                    if (imgArr != null) {
                                        imgArr.add(image)
                                    } else {
                                        PushMessage.bitmapCache[906] = arrayListOf(image)
                                    }
                                }
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                        // request is only ever built with sayType 1 or 2, so one of these codes is
                        // always set before posting: 409 for 1, 412 for 2.
                        if (request.sayType == 1) {
                            code = 409
                        } else if (request.sayType == 2) {
                            code = 412
                        }
                        NotificationHelper.showNotification(code, this)
                        // The morning and evening day keys are written only on the automatic path,
                        // each for the slot that was actually sent.
                        if (type == 0) {
                            if (request.sayType == 1) {
                                PrefStore.put(currentDay, "znxvlkdguw")
                            } else if (request.sayType == 2) {
                                PrefStore.put(currentDay, "ioqwyt48q09")
                            }
                        }
                    }
                    return true
                }
                return false
            }
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            PrefStore.put(System.currentTimeMillis() - (1000 * 60 * 30 + 1000), "nafwjgnlwe")
            return false
        }
    }

    /**
     * Resolves no Java type parameter; it returns null every time.
     */
    override fun resolveTypeParameter(javaTypeParameter: e0_2): c1_2? {
        return null
    }

    fun b() { }

    /**
     * Reports an incomplete hierarchy by throwing IllegalStateException, naming the class and the
     * unresolved supertypes.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses")
    }

    /**
     * Nothing happens when a menu closes.
     */
    override fun onCloseMenu(menu: o_2, allMenusAreClosing: Boolean) {}

    /**
     * Throws instead of recording a visibility that cannot be inferred.
     */
    override fun reportCannotInferVisibility(descriptor: d_2) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    /**
     * Diagnostics are ignored.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    /**
     * Maps installer result codes to their names; 0, 9 and any unknown code map to an empty
     * string.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val msg = when (code) {
            0 -> ""
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when(code){
            // Only codes 6, 7 and 8 are logged. data is cast to Throwable?, so a non-null value of
            // another type throws ClassCastException.
            6, 7, 8 -> Log.e("ProfileInstaller", msg, data as Throwable?)
        }
    }

    /**
     * Returning false leaves the submenu to be handled elsewhere.
     */
    override fun onOpenSubMenu(menu: o_2): Boolean {
        return false
    }

    /**
     * Returns the listener unchanged.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    /**
     * This setter, setPushVisible, lock, unlock and setPushPending have empty bodies, so calling
     * them changes nothing.
     */
    fun setPushEnabled(enabled: Boolean) {

    }

    fun setPushVisible(visible: Boolean) {

    }

    fun lock() {}

    fun unlock() {}

    fun setPushPending(pending: Boolean) {

    }
}
