/*
 * A single class implements many callback, loader and helper interfaces, and each constructor
 * fixes an integer kind and stores one delegate object. Methods that use delegate cast it to the
 * type they need, so they work only on an instance built with a matching delegate; otherwise the
 * cast throws. The companion's buildCacheFileName feeds writeTempCacheFile, which writes into the
 * directory that getNetworkCacheDir prepares. Apart from that path, the methods serve unrelated
 * callers and share no state but delegate.
 */
package app.cache.io

import accessibility.AccessibilityCommand
import accessibility.CommandArguments
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.n_2
import appsupport.CompatDelegate
import appsupport.InsetsBuilder
import billing.BillingResponse
import billing.PurchasesResponse
import camera.CaptureOptionsConfig
import cameraoptions.ImmutableOptions
import cameraoptions.MutableOptions
import cameraoptions.OptionKey
import com.android.billingclient.api.ProxyBillingActivity
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import components.Component
import contextsupport.ContextSupport
import deferreds.ValueDeferred
import deferreds.ValueDeferredImpl
import fonts.FontEntry
import graphics.EdgeInsets
import graphics.FontStyleReader
import holders.ContextRef
import imageheaders.HeaderParser
import inputcontent.ContentInfoWrapper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import menus.MenuModel
import menus.MenuPresenterCallback
import menus.SubMenuModel
import modelloading.ByteArrayConverter
import modelloading.DataLoader
import modelloading.DataLoaderFactory
import modelloading.LoaderRegistry
import modelloading.ResourceDataLoader
import modelloading.UriDataLoader
import modelloading.UriFetcherFactory
import results.ActivityOutcome
import results.ResultCallback
import strings.TextJoin
import texts.TextConcat
import transfers.TaskListener
import transfers.TransferGroup
import transfers.TransferTask
import viewsupport.ApplyInsetsListener
import viewsupport.ContentInfoBuilderApi31
import viewsupport.ContentInfoBuilderLegacy
import viewsupport.InsetsBuilderImpl
import viewsupport.ViewSupport
import viewsupport.WindowInsetsState

/**
 * Shared helper whose behaviour depends on [kind]; [delegate] holds the object
 * that the selected behaviour works on.
 */
class MultiTypeDelegate : ApplyInsetsListener, MenuPresenterCallback, FontStyleReader, ContentInfoWrapper,
    ResultCallback, ByteArrayConverter, DataLoaderFactory, UriFetcherFactory, TaskListener, Component,
    AccessibilityCommand, SuccessContinuation<Void, Boolean> {
    /**
     * Fixed at construction: either a caller-given value or 6, 7, 9, 11, 25 or 28 from the typed
     * constructors; build reads it, and 18 selects the resource loader.
     */
    val kind: Int
    /**
     * It stays null for kind 29, and whenever null is passed to the two-argument constructor.
     */
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 4, 20 and 22 get their own fresh container, 29 leaves delegate null, and any other
        // kind gets an empty ArrayDeque.
        when (kind) {
            4 -> {
                delegate = MutableOptions.create()
            }

            20 -> {
                delegate = ArrayDeque<Any>(0)
            }

            22 -> {
                delegate = HashMap<Any, Any>()
            }

            29 -> { }

            else -> {
                delegate = ArrayDeque<Any>()
            }
        }
    }

    constructor(clipData: ClipData, source: Int) {
        this.kind = 6
        // Chooses the builder by API level, so callers never branch on the platform version
        // themselves.
        delegate = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoBuilderApi31(clipData, source)
        } else {
            ContentInfoBuilderLegacy(clipData, source)
        }
    }

    constructor(context: Context) {
        kind = 28
        delegate = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val noBackupFilesDir = ContextSupport.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The marker file sits in the no-backup directory. The preferences are wiped only when
        // this call itself creates the marker, so after that the clear never repeats while the
        // file exists.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    // The read and the clear both lock on this, the same monitor that the
                    // @Synchronized getOrCreateAccumulator uses.
                    val empty = synchronized(this) {
                        (delegate as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        synchronized(this) {
                            (delegate as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException while creating the marker is swallowed, and the preferences are
                // left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    constructor(parent: ViewGroup) {
        kind = 11
        delegate = parent.overlay
    }

    constructor(behavior: SwipeDismissBehavior<*>) {
        kind = 25
        delegate = behavior
        // Both constants already lie in [0, 1], so the clamps keep 0.1 and 0.6 unchanged; c starts
        // at 0, which perform reads below.
        behavior.e = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.f = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.c = 0
    }

    constructor(content: Any?) {
        kind = 7
        // The cast fails at once on null or any other type, so the accessors below can cast
        // without checking.
        delegate = content as InputContentInfo
    }

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        delegate = data
    }

    constructor(buffer: ByteBuffer) {
        kind = 9
        delegate = buffer
        // Sets the byte order once, so every later read, such as readUnsignedInt, is big-endian.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(cacheKey: String, fileExtension: CacheFileExtension, temporary: Boolean): String {
            var extension = fileExtension.extension
            if (temporary) {
                extension = TextConcat.concat(".temp", extension)
            }
            var name = cacheKey.replace(Regex("\\W+"), "")
            // Together with the 13-character prefix added on return, the name is capped at 255
            // characters; an extension of length 5 leaves 237 for the key.
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return TextJoin.concat("lottie_cache_", name, extension)
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                // Two hex digits per byte turn the 16-byte MD5 digest into a 32-character name.
                for (i in bytes.indices) {
                    builder.append(String.format("%02x", bytes[i]))
                }
                name = builder.toString()
            }
            return TextJoin.concat("lottie_cache_", name, extension)
        }
    }

    override fun getStreamClass(): Class<*> {
        return InputStream::class.java
    }

    override fun onResult(result: Any?) {
        // The delegate must be the billing activity and the result an ActivityOutcome.
        val billingActivity = delegate as ProxyBillingActivity
        val activityResult = result as ActivityOutcome
        val data = activityResult.data
        val responseCode = zzb.zzc(data, "ProxyBillingActivity")
        val resultReceiver = billingActivity.y
        // The response code and extras reach the receiver only if one is set.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK, so a message is logged whenever the result is not OK or the
        // response code is not 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzl(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        // The activity finishes on every path, logged or not.
        billingActivity.finish()
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Closing a submenu closes its root menu first, then the close is forwarded to the
        // delegate's x callback if present.
        if (menu is SubMenuModel) {
            menu.getRootMenu().close(false)
        }
        val callback = (delegate as n_2).x
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * The accessors from here to requestPermission2 expect a kind 7 instance holding an
     * InputContentInfo.
     */
    override fun getContentUri(): Uri {
        return (delegate as InputContentInfo).contentUri
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = delegate as n_2
        // A request to open the delegate's own v menu is refused without consulting the callback;
        // with no callback the answer is also false.
        if (menu === presenter.v) {
            return false
        }
        val callback = presenter.x
        return callback?.onOpenSubMenu(menu) ?: false
    }

    override fun convert(bytes: ByteArray): Any {
        return ByteArrayInputStream(bytes)
    }

    override fun getWeight(font: Any?): Int {
        return (font as FontEntry).weight
    }

    override fun getDescription(): ClipDescription {
        return (delegate as InputContentInfo).description
    }

    override fun onTaskComplete(task: TransferTask) {
        (delegate as TransferGroup).progress.addAndGet(task.progress.get())
        (delegate as TransferGroup).total.addAndGet(task.total.get())
        // Wakes every thread waiting on the task's lock after the group counters have absorbed the
        // task's progress and total.
        synchronized(task.lock) {
            (task.lock as java.lang.Object).notifyAll()
        }
        // The listener gets a snapshot only when the task's state equals 2.
        if (task.state.get() == 2) {
            val group = delegate as TransferGroup
            group.listener.onChanged(group.snapshot(), null)
        }
    }

    override fun isItalic(font: Any?): Boolean {
        return (font as FontEntry).italic
    }

    override fun getLinkUri(): Uri? {
        return (delegate as InputContentInfo).linkUri
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 0)
    }

    override fun getContentInfo(): Any? {
        return delegate as InputContentInfo
    }

    override fun requestPermission2() {
        (delegate as InputContentInfo).requestPermission()
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        var result = insets
        val top = result.getTop()
        // If the delegate reports a different top inset, a copy is built with that top and the
        // original left, right and bottom.
        val guardTop = (delegate as CompatDelegate).updateStatusGuard(result, null)
        if (top != guardTop) {
            val left = result.getLeft()
            val right = result.getRight()
            val bottom = result.getBottom()
            val builder = InsetsBuilder(result)
            val systemInsets = EdgeInsets.of(left, guardTop, right, bottom)
            (builder.impl as InsetsBuilderImpl).setSystemWindowInsets(systemInsets)
            result = builder.build()
        }
        // Either the original or the rebuilt insets continue to the view's default handling.
        return ViewSupport.onApplyWindowInsets(view, result)
    }

    fun buildConfig(): CaptureOptionsConfig {
        return CaptureOptionsConfig(ImmutableOptions.from(delegate as MutableOptions))
    }

    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        // When s(view) fails, nothing moves and false is returned.
        if (behavior.s(view)) {
            val rtl = view.layoutDirection == 1
            val direction = behavior.c
            // With c at 0, dismissToLeft is true only for right-to-left layouts; c at 1 gives it
            // for left-to-right.
            val dismissToLeft = direction == 0 && rtl || direction == 1 && !rtl
            val width = view.width
            // Shifts the view by its full width and makes it invisible, e.g. 300 px wide moves to
            // -300 or +300.
            view.offsetLeftAndRight(if (dismissToLeft) -width else width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    @Synchronized
    fun getOrCreateAccumulator(appId: com.facebook.appevents.b_2): com.facebook.appevents.p_2 {
        // Needs a kind 22 instance; the map is guarded by this method's lock.
        val accumulators = delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.p_2>
        var accumulator = accumulators[appId]
        if (accumulator == null) {
            com.facebook.applinks.b_2.z()
            val context = com.facebook.n_2.h
            accumulator =
                com.facebook.appevents
                    .p_2(com.facebook.internal.c_2.b(context), com.bumptech.glide.d_2.n(context))
        }
        // The entry is written back even when it was found, which leaves the map unchanged in that
        // case.
        accumulators[appId] = accumulator
        return accumulator
    }

    @Throws(IOException::class)
    fun getImageType(parser: HeaderParser): ImageHeaderParser.ImageType {
        // After parsing, the stream is reset in every case, so its caller can reread it from the
        // mark.
        val stream = delegate as InputStream
        try {
            return parser.getType(stream)
        } finally {
            stream.reset()
        }
    }

    fun onPurchasesResponse(billingResult: BillingResponse?, purchases: List<*>?) {
        val deferred = delegate as ValueDeferred
        // Either argument being null throws NullPointerException before the deferred is completed.
        val response = PurchasesResponse(billingResult!!, purchases!!)
        (deferred as ValueDeferredImpl).complete(response)
    }

    fun getNetworkCacheDir(): File {
        val context = (delegate as ContextRef).value as Context
        val networkCache = File(context.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is removed first, so mkdirs can create the
        // directory.
        if (networkCache.isFile) networkCache.delete()
        if (!networkCache.exists()) networkCache.mkdirs()
        return networkCache
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the finished task's void result and yields an already completed task holding
        // true.
        return Tasks.forResult(true)
    }

    override fun build(registry: LoaderRegistry): DataLoader {
        // Kind 18 builds a resource loader over the registry's Uri-to-InputStream loader; any
        // other kind gets a Uri loader backed by this instance.
        return when (kind) {
            18 -> ResourceDataLoader(delegate as Resources, registry.build(Uri::class.java, InputStream::class.java))
            else -> UriDataLoader(this)
        }
    }

    fun readUnsignedInt(): Long {
        // The mask maps the signed int to 0..4294967295, e.g. bytes FF FF FF FE read as -2 and
        // return 4294967294.
        return (delegate as ByteBuffer).int.toLong() and 0xffffffffL
    }

    fun setCaptureOption(key: CaptureRequest.Key<*>, value: Any?) {
        // The option id is the prefix plus the key name, e.g. "android.control.aeMode" gives
        // "camera2.captureRequest.option.android.control.aeMode".
        val captureRequestOption = "camera2.captureRequest.option." + key.name
        val option = OptionKey(captureRequestOption, Any::class.java, key)
        (delegate as MutableOptions).insertOption(option, value)
    }

    fun skipPosition(count: Int) {
        // Moves the read position forward by count; a result past the limit or below zero makes
        // position throw.
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(buffer.position() + count)
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(cacheKey: String, stream: InputStream, extension: CacheFileExtension): File {
        // The temporary name carries ".temp" before the extension, so it never collides with the
        // final cache file name for the same key.
        val fileName = buildCacheFileName(cacheKey, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            // This method closes the input stream even when writing fails, so callers must not
            // reuse it.
            stream.close()
        }
        return file
    }
}
