/*
 * Holds one object in delegate and implements many unrelated callback and factory interfaces by
 * casting that object to whatever each method expects. Each constructor sets kind and delegate
 * together, so a holder must be built with the constructor that matches the interface it will
 * serve. Calling a method meant for another kind fails with ClassCastException. registerHandler
 * and setProductList replace delegate after construction. The companion holds two stateless
 * helpers: one decodes a base64 image data URL, and the other turns a Bundle event into the JSON
 * that onEvent writes.
 */
package app.bridge

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.u1_2
import androidx.fragment.app.f0_2

import activityresult.ActivityOutcome
import activityresult.ResultCallback

import analytics.EventReceiver

import appdetail.DetailListener

import billing.BillingResult
import billing.BillingResultWithValue
import billing.ProductEntry

import boundary.Boundary

import breadcrumbs.BreadcrumbSource

import com.android.billingclient.api.ProxyBillingActivity
import com.facebook.appevents.k_2
import com.google.android.gms.internal.mlkit_translate.zzvy
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tp.adx.sdk.ui.InnerActivity

import configoptions.TargetOptions

import configstore.MutableConfig

import crashlog.BreadcrumbHandler
import crashlog.LogWriteTask

import deferred.PendingJob
import deferred.PendingResult

import digests.DigestHolder

import fontinfo.FontEntry

import fontrequest.FontQuery

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.BitSet
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ModelLoaderBase
import loaders.UriFetcherFactory
import loaders.UriModelLoader

import menus.MenuCallback
import menus.MenuModel

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import pooling.PoolFactory

import scheduling.TimedDelegate

import sessions.SessionTracker

import sheets.InsetsSheetCallback
import sheets.SheetDialog

import signatures.SignatureSource

import statuscallback.StatusHolder
import statuscallback.StatusListener

import targets.TargetType

import textview.TextViewHelper

import timesource.TimeSources

import typefaces.StyleReader

import ui.ComponentHost
import ui.ToolbarMenuListener

import viewcompat.ContentInfoWrapper
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

import webcompat.ProviderFactory

class DelegatingHolder :
    u1_2,
    MenuCallback,
    StyleReader,
    ContentInfoWrapper,
    ProviderFactory,
    ResultCallback,
    PoolFactory,
    LoaderFactory,
    UriFetcherFactory,
    InsetsListener,
    BreadcrumbSource,
    EventReceiver,
    StatusListener,
    DetailListener {

    /** Selects which of the merged roles this instance plays. */
    @JvmField
    var kind: Int = 0

    /**
     * The single backing object; most overrides cast it to their own expected type, so its runtime
     * type must agree with kind.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 8; picks d_2 on API 28 and above and c_2 below.
     */
    constructor() {
        kind = 8
        delegate = if (Build.VERSION.SDK_INT >= 28) {
            androidx.emoji2.text.d_2()
        } else {
            androidx.emoji2.text.c_2()
        }
    }

    /**
     * Kinds 23, 26 and 29 get their own delegate; every other value goes through initConfig, which
     * overwrites kind with 4, so DelegatingHolder(5) ends as kind 4 backed by a new MutableConfig.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> delegate = null
            26 -> delegate = BitSet()
            29 -> delegate = TimedDelegate(TimeSources.standard, TimeUnit.MINUTES)
            else -> initConfig(MutableConfig.create())
        }
    }

    constructor(kind: Int, variant: Int) {
        this.kind = kind
    }

    /**
     * Kind 20 holders, built here and by the two other k_2 constructors, are what logEvent and
     * logBundleEvent cast delegate back to.
     */
    constructor(context: Context) {
        kind = 20
        delegate = k_2(context, null)
    }

    constructor(contentInfo: ContentInfo) {
        kind = 6
        delegate = contentInfo
    }

    /**
     * Rejects a null view before wrapping it, so this constructor never builds a TextViewHelper
     * around null.
     */
    constructor(view: TextView?) {
        kind = 9
        if (view == null) {
            throw NullPointerException("textView cannot be null")
        }
        delegate = TextViewHelper(view)
    }

    constructor(activity: f0_2, applicationId: String?) {
        kind = 20
        delegate = k_2(activity, applicationId)
    }

    constructor(timed: TimedDelegate) {
        kind = 29
        delegate = timed
    }

    constructor(translator: zzvy) {
        kind = 24
        delegate = translator
        translator.zzi(2132017162)
    }

    constructor(host: ComponentHost?) {
        kind = 14
    }

    /**
     * Behaves exactly like DelegatingHolder(26): kind 26 with a new empty BitSet.
     */
    constructor(source: Any?) : this(26)

    /**
     * Stores any object under any kind without checks, so keeping the two consistent is up to the
     * caller.
     */
    constructor(delegate: Any?, type: Int) {
        kind = type
        this.delegate = delegate
    }

    constructor(str: String?, str2: String?) {
        kind = 20
        delegate = k_2(str, str2)
    }

    /**
     * Ends as kind 29 like DelegatingHolder(29), but with the given unit instead of minutes.
     */
    constructor(unit: TimeUnit) : this(TimedDelegate(TimeSources.standard, unit))

    constructor(config: MutableConfig) {
        initConfig(config)
    }

    /**
     * Validates and completes the config in place: the target class must be absent or TargetType,
     * and a missing target name is filled in.
     */
    private fun initConfig(config: MutableConfig) {
        kind = 4
        delegate = config
        var targetClassValue: Any? = null
        var targetName: Any? = null
        // retrieveOption can throw IllegalArgumentException; it is caught so that a missing option
        // is treated the same as null.
        try {
            targetClassValue = config.retrieveOption(TargetOptions.targetClassKey)
        } catch (e: IllegalArgumentException) {
        }
        val cls = targetClassValue as Class<*>?
        if (cls != null && cls != TargetType::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls)
        }
        (delegate as MutableConfig).insertOption(TargetOptions.targetClassKey, TargetType::class.java)
        try {
            targetName = (delegate as MutableConfig).retrieveOption(TargetOptions.targetNameKey)
        } catch (e: IllegalArgumentException) {
        }
        // A generated name is the canonical class name, a dash and a random UUID, so two holders
        // built from empty configs get different names.
        if (targetName == null) {
            val name = TargetType::class.java.canonicalName + "-" + UUID.randomUUID()
            (delegate as MutableConfig).insertOption(TargetOptions.targetNameKey, name)
        }
    }

    /**
     * Any action other than "background" first goes to activity.c; every action, background
     * included, is then reported through sendUnClickable.
     */
    override fun onAction(action: String?) {
        if ("background" != action) {
            val activity = delegate as InnerActivity
            activity.c(action)
        }
        val activity = delegate as InnerActivity
        activity.w.sendUnClickable(activity.A0, activity.B0, "appdetail", action)
    }

    /**
     * Only the message is kept; the success flag is not stored.
     */
    override fun onStatus(success: Boolean, message: String?) {
        (delegate as StatusHolder).message = message
    }

    override fun getWrapped(): ContentInfo {
        return delegate as ContentInfo
    }

    /**
     * Relays the result of the launched billing flow back to ProxyBillingActivity and closes it.
     */
    override fun onResult(obj: Any?) {
        val proxyBillingActivity = delegate as ProxyBillingActivity
        val outcome = obj as ActivityOutcome
        val receivedIntent = outcome.data
        val responseCodeFromIntent = zzb.zzc(receivedIntent, "ProxyBillingActivity")
        val resultReceiver = proxyBillingActivity.z
        // The receiver is optional; when z is null, the response code is not forwarded.
        resultReceiver?.send(responseCodeFromIntent, receivedIntent?.extras)
        val resultCode = outcome.resultCode
        // Logs when the activity result is not RESULT_OK (-1) or the billing response code is not
        // 0, for example resultCode 0 with response 0.
        if (resultCode != -1 || responseCodeFromIntent != 0) {
            zzb.zzl(
                "ProxyBillingActivity",
                String.format(
                    "External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                    Integer.valueOf(resultCode),
                    Integer.valueOf(responseCodeFromIntent)
                )
            )
        }
        // Runs on every path, so the proxy activity always finishes after one result.
        proxyBillingActivity.finish()
    }

    /**
     * Replaces delegate with the handler; onEvent later reads it back and does nothing while it is
     * null.
     */
    override fun registerHandler(handler: BreadcrumbHandler?) {
        delegate = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * The raw object from the provider factory is wrapped into the typed boundary interface by
     * Boundary.convert.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return Boundary.convert(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Forwards the change only when the menu view has a callback set in W.
     */
    override fun onMenuModeChange(menu: MenuModel?) {
        val callback = (delegate as ActionMenuView).W
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Builds a font provider query whose certificate list holds one set made of every signature of
     * the provider's package; NameNotFoundException from the lookup propagates.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): FontQuery {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = (delegate as SignatureSource).getSignatures(packageManager, packageName)
        val arrayList = ArrayList<ByteArray>()
        for (signature in signatures) {
            arrayList.add(signature.toByteArray())
        }
        // Wrapping in a single-element list makes all signatures one certificate set, not one
        // alternative set each.
        val certificates = Collections.singletonList(arrayList)
        return FontQuery(authority, certificates, packageName, "emojicompat-emoji-font")
    }

    override fun getWeight(font: Any?): Int {
        return (font as FontEntry).weight
    }

    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Boundary.convert(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Boundary.convert(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Does nothing unless f0_2.a() returns true; otherwise logs with the current session id and
     * false as the fourth argument.
     */
    fun logEvent(name: String?, valueToSum: Double, parameters: Bundle?) {
        if (com.facebook.f0_2.a()) {
            val logger = delegate as k_2
            logger.d(name, valueToSum, parameters, false, SessionTracker.currentSessionId())
        }
    }

    override fun isItalic(font: Any?): Boolean {
        return (font as FontEntry).italic
    }

    /**
     * Returns true only when e0 is set and the toolbar's k0.a accepts the item; with no e0 the
     * selection is reported as unhandled.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val menuView = delegate as ActionMenuView
        var handled = false
        if (menuView.e0 != null) {
            val toolbar = (menuView.e0 as ToolbarMenuListener).toolbar
            if (toolbar.k0.a(item)) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Builds a fetcher that reads the Uri through the ContentResolver held in delegate.
     */
    override fun fetcherFor(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 1)
    }

    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Same gate as logEvent, but passes only the name and the bundle.
     */
    fun logBundleEvent(parameters: Bundle?, name: String?) {
        if (com.facebook.f0_2.a()) {
            (delegate as k_2).e(name, parameters)
        }
    }

    /**
     * Keeps exactly one insets callback on the sheet: the old one is removed before a new one is
     * built for these insets. Without the removal, callbacks for stale insets would pile up in
     * behavior.Q.
     */
    override fun onApplyInsets(view: View?, insets: WindowInsetsWrapper?): WindowInsetsWrapper? {
        val dialog = delegate as SheetDialog
        val previous = dialog.insetsCallback
        if (previous != null) {
            dialog.behavior.Q.remove(previous)
        }
        val dialog1 = delegate as SheetDialog
        dialog1.insetsCallback = InsetsSheetCallback(dialog1.container, insets)
        val dialog2 = delegate as SheetDialog
        val behavior: BottomSheetBehavior<*> = dialog2.behavior
        val callback = dialog2.insetsCallback
        val callbacks = behavior.Q
        // The contains check prevents registering the same callback twice; the insets are returned
        // unchanged.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    /**
     * Completes the pending job with the result and value as a pair; a null result throws
     * NullPointerException before completion.
     */
    fun completeWithResult(result: BillingResult?, value: String?) {
        val pending = delegate as PendingResult
        val entry = BillingResultWithValue(result!!, value)
        (pending as PendingJob).complete(entry)
    }

    override fun onClose() {
        val activity = delegate as InnerActivity
        activity.w.sendUnClickable(activity.A0, activity.B0, "appdetail", "close")
        (delegate as InnerActivity).s0.setVisibility(View.GONE)
    }

    /**
     * Writes an analytics event as a log line for the registered handler; without a handler the
     * event is dropped.
     */
    override fun onEvent(name: String?, parameters: Bundle?) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The line is the prefix "$A$:" followed by JSON such as
                // {"name":"x","parameters":{"a":1}}; a null bundle throws NullPointerException,
                // which the catch does not cover.
                val message = "\$A\$:" + toEventJson(parameters!!, name)
                val core = handler.core
                // The timestamp is relative to the handler core's start time, not absolute
                // wall-clock time.
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = LogWriteTask(controller, elapsed, message)
                // Writing happens asynchronously on the controller's task executor, and a
                // JSONException while building the message drops just this event.
                controller.tasks.submit(task)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Accepts a non-empty product list whose entries share one product type before storing it.
     */
    fun setProductList(list: List<*>?) {
        if (list == null || list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        // play_pass_subs is left out of the type check, so [subs, play_pass_subs] gives the set
        // {subs} and passes, while [subs, inapp] gives two types and throws.
        for (product in list as List<ProductEntry>) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The stored delegate is whatever zzai.zzj builds from the list, not the list itself.
        delegate = zzai.zzj(list)
    }

    /**
     * Each call returns a new SHA-256 digest holder; a missing algorithm becomes an unchecked
     * RuntimeException.
     */
    override fun create(): Any? {
        try {
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Only kind 6 prints its content info; every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Uses this holder as the Uri fetcher factory, so fetcherFor needs delegate to be a
     * ContentResolver.
     */
    override fun build(registry: LoaderRegistry?): ModelLoaderBase {
        return UriModelLoader(this)
    }

    companion object {
        /**
         * For "data:image/png;base64,<payload>", the prefix matches, the header before the first
         * comma ends with ";base64", and only the text after that comma is decoded with default
         * flags.
         */
        @JvmStatic
        fun decodeImageDataUrl(url: String): ByteArrayInputStream {
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            var commaIndex = url.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            // Only the header before the first comma is checked, so commas inside the payload do
            // not affect validation.
            if (!url.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            // Skips the comma itself so that it is not passed to the decoder.
            commaIndex++
            val bytes = Base64.decode(url.substring(commaIndex), 0)
            return ByteArrayInputStream(bytes)
        }

        /**
         * Builds {"name":name,"parameters":{...}} with one entry per bundle key; a value
         * JSONObject rejects makes put throw JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
