package com.ai.language.open.translate.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ai.language.open.translate.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Runs the app as a user would, under Robolectric: launches the manifest's launcher activity, starts the
 * activities the app asks for, finishes them, and offers the user's steps (tap, type, back, wait) and a
 * print-out of the screen on top. Used by the start command (AppLauncher) and by the job tests.
 */
class AppDriver {
    /**
     * The device's state, one per application (a test may drive it through several drivers): the task's
     * activities, the intents sent outside the app, the system's permission dialog, the running
     * services, the placed widget, the last touch and the toasts seen.
     */
    private class Device(val app: android.app.Application) {
        val stack = ArrayList<ActivityController<out Activity>>()
        val external = ArrayList<Intent>()
        var permissionAsker: ActivityController<out Activity>? = null
        var permissionRequest: ShadowActivity.PermissionsRequest? = null
        val answeredRequests = HashSet<ShadowActivity.PermissionsRequest>()
        /** The services the app started, running as the system runs them, by class name. */
        val services = HashMap<String, ServiceController<out Service>>()
        val seenServiceStarts: MutableSet<Intent> = Collections.newSetFromMap(IdentityHashMap<Intent, Boolean>())
        var serviceStartId = 0
        var widgetId = 0
        var lastTouch = 0L
        var toastsSeen = 0
    }

    companion object {
        private var current: Device? = null
    }

    private val app = RuntimeEnvironment.getApplication()
    private val device = current?.takeIf { it.app === app } ?: Device(app).also { current = it }
    private val stack get() = device.stack
    val external get() = device.external

    /** The host's devices (e.g. HostCamera): each is given the screen on top while time runs. */
    val devices = ArrayList<(Activity) -> Unit>()

    /**
     * A runtime permission request the system would show its own dialog for (Robolectric records the
     * request and shows nothing): the activity that asked, paused behind it as on a device, until
     * tap("Allow") or tap("Don't allow") answers it.
     */
    private var permissionAsker by device::permissionAsker
    private var permissionRequest by device::permissionRequest
    private val answeredRequests get() = device.answeredRequests

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Whether the system's permission dialog is up. */
    val permissionAsked: Boolean get() = permissionRequest != null

    init {
        // The host is online (the backend stand-in runs on this machine): the active network has
        // internet and is validated, as a device's working connection is.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        cm.activeNetwork?.let { shadowOf(cm).setNetworkCapabilities(it, caps) }
        // The device's Android id, a random 64-bit number in hex as a device makes on its first boot
        // (Robolectric leaves it unset; with no Play services for an advertising id, the app takes
        // its device id from it, and sends no analytics without one).
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(kotlin.random.Random.nextLong()))
        }
    }

    /** Launches the activity that the manifest marks as the launcher, as the home screen would. */
    fun launch(): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return start(main.setClassName(app.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** From the launcher to home as a new user gets there ([throughSplash]). */
    fun launchToHome(): AppDriver = launch().throughSplash(MainActivity::class.java)

    /**
     * Lets the splash run as a user does, to the screen it opens ([target]): the notification
     * permission allowed when it is asked, the open ad closed when it shows.
     */
    fun throughSplash(target: Class<out Activity>): AppDriver {
        check(waitUntil { permissionAsked || find("Close") != null || target.isInstance(top) }) { screen() }
        if (permissionAsked) tap("Allow")
        check(waitUntil { find("Close") != null || target.isInstance(top) }) { screen() }
        if (!target.isInstance(top)) tap("Close")
        check(waitUntil { target.isInstance(top) }) { screen() }
        return this
    }

    /**
     * Opens an inner screen of the app directly, as the app's own navigation does (for a run that
     * begins there): the app's flag for a start it brought about itself keeps off the open ad that a
     * cold start on an inner screen brings (ActivityTrackerCallbacks' return from the background).
     */
    fun startInner(intent: Intent): AppDriver {
        com.ai.language.open.translate.app.BaseApplication.isForeground = true
        return start(intent)
    }

    /** Starts an activity of the app from an intent (as a widget, shortcut or notification would). */
    fun start(intent: Intent): AppDriver {
        open(intent)
        settle()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.let { if (!it.get().isFinishing && it.get().isResumed) it.pause() }
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing && !it.get().stopped) it.stop() }
    }

    /** Whether the activity is stopped (Activity.mStopped, which the framework keeps). */
    private val Activity.stopped: Boolean get() = stoppedField.getBoolean(this)
    private val stoppedField = Activity::class.java.getDeclaredField("mStopped").apply { isAccessible = true }

    /**
     * Runs each service the app started as the system does (created once, then each start delivered to
     * onStartCommand; a foreground service's notification is posted), and destroys those stopped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runServices() {
        val services = device.services
        val shadowApp = shadowOf(app)
        for (intent in shadowApp.allStartedServices) {
            if (!device.seenServiceStarts.add(intent)) continue
            val component = intent.component ?: continue
            if (component.packageName != app.packageName) continue
            val cls = runCatching { Class.forName(component.className) as Class<Service> }.getOrNull() ?: continue
            services.getOrPut(component.className) { Robolectric.buildService(cls, intent).create() }
                .withIntent(intent).startCommand(0, ++device.serviceStartId)
        }
        while (true) {
            val stop = shadowApp.nextStoppedService ?: break
            services.remove(stop.component?.className)?.destroy()
        }
        services.entries.removeAll { (_, controller) ->
            shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() }
        }
    }

    /** The running service of this class, as the system runs it (null when none runs). */
    fun <T : Service> service(cls: Class<T>): T? = cls.cast(device.services[cls.name]?.get())

    /** Runs the main looper for [ms] of time while background threads work, handling activity changes. */
    fun waitFor(ms: Long): AppDriver {
        val end = SystemClock.uptimeMillis() + ms
        do step() while (SystemClock.uptimeMillis() < end)
        return this
    }

    /**
     * Runs time as [waitFor] does until [done] holds (a result the user waits for), for at most [capMs]
     * of real time, however busy the machine is; answers whether it holds.
     */
    fun waitUntil(capMs: Long = 60_000, done: AppDriver.() -> Boolean): Boolean {
        val end = System.currentTimeMillis() + capMs
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            step()
        }
        return true
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        handleActivities()
        runServices()
        top?.let { screen -> devices.forEach { it(screen) } }
    }

    /** Lets posted work finish (a short wait). */
    fun settle(): AppDriver = waitFor(300)

    private fun handleActivities() {
        val shadowApp = shadowOf(app)
        if (permissionRequest == null) {
            stack.lastOrNull()?.let { controller ->
                val request = shadowOf(controller.get()).lastRequestedPermission
                if (request != null && answeredRequests.add(request)) {
                    permissionAsker = controller
                    permissionRequest = request
                    if (!controller.get().isFinishing) controller.pause()
                }
            }
        }
        while (true) {
            val next = shadowApp.nextStartedActivity ?: break
            // The system's permission dialog, answered through [permissionRequest].
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue
            val component = next.component ?: next.resolveActivity(app.packageManager)
            if (component != null && component.packageName == app.packageName &&
                runCatching { Class.forName(component.className) }.isSuccess) {
                open(Intent(next).setComponent(component))
            } else {
                external.add(next)
            }
        }
        var changed = true
        while (changed) {
            changed = false
            val finishing = stack.lastOrNull { it.get().isFinishing || it.get().isDestroyed }
            if (finishing != null) {
                val wasTop = finishing === stack.last()
                stack.remove(finishing)
                val gone = finishing.get()
                // As the system does: the finished screen paused, the one below back on top, then the
                // finished one stopped and destroyed, each only through the states it is not yet in.
                if (gone.isResumed) finishing.pause()
                if (wasTop) stack.lastOrNull()?.let { below ->
                    // A screen started for a result hands it back to the one below, as the system does.
                    val done = shadowOf(gone)
                    runCatching { shadowOf(below.get()).receiveResult(gone.intent, done.resultCode, done.resultIntent) }
                    if (below.get().stopped) below.restart()
                    if (!below.get().isResumed) below.resume()
                }
                if (!gone.isDestroyed) {
                    if (!gone.stopped) finishing.stop()
                    finishing.destroy()
                }
                changed = true
            }
        }
    }

    private var lastTouch by device::lastTouch

    /** A user's taps come at least a second apart: the app's time runs on to that before the next one. */
    private fun userPace() {
        val since = SystemClock.uptimeMillis() - lastTouch
        if (lastTouch != 0L && since < 1000) waitFor(1000 - since)
        lastTouch = SystemClock.uptimeMillis()
    }

    /**
     * Taps the view with this id name (R.id), or the view whose text is [idOrText], once it shows (as a
     * user waits for it); "Allow" / "Don't allow" answer the system's permission dialog.
     */
    fun tap(idOrText: String): AppDriver {
        val answer = idOrText == "Allow" || idOrText == "Don't allow"
        var view: View? = null
        waitUntil(30_000) { (answer && permissionRequest != null) || find(idOrText).also { view = it } != null }
        if (answer && permissionRequest != null) return answerPermission(idOrText == "Allow")
        view ?: error("Nothing to tap: $idOrText\n" + screen())
        userPace()
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view)!!.performClick()
        return settle()
    }

    /** Touches the view with this id name at (x, y) of its own area, as a finger's tap (down, then up). */
    fun touch(id: String, x: Float, y: Float): AppDriver {
        val view = find(id) ?: error("Nothing to touch: $id\n" + screen())
        userPace()
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        return settle()
    }

    /** Types [text] into the field with this id name (or the only EditText on screen). */
    fun type(id: String, text: String): AppDriver {
        val field = (if (id.isEmpty()) roots().flatMap { all(it) }.firstOrNull { it is EditText } else find(id))
            as? EditText ?: error("No field $id\n" + screen())
        field.requestFocus()
        field.setText(text)
        field.setSelection(text.length)
        return settle()
    }

    /** The app's home-screen widget, once [updateWidget] placed it (its id at the widget host). */
    private var widgetId by device::widgetId

    /**
     * Updates the app's home-screen widget as the launcher does (placing it first): the widget host sends
     * the provider the manifest names its APPWIDGET_UPDATE broadcast, then time runs; [widget] shows it.
     */
    fun updateWidget(): AppDriver {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val provider = app.packageManager.queryBroadcastReceivers(update, 0).first().activityInfo
        val component = ComponentName(app.packageName, provider.name)
        if (widgetId == 0) {
            widgetId = 1
            shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(widgetId, component)
            // Each update the app sends makes the widget's views anew, so the host sees when one came.
            shadowOf(AppWidgetManager.getInstance(app)).setAlwaysRecreateViewsDuringUpdate(true)
        }
        val before = widget
        app.sendBroadcast(update.setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        check(waitUntil { widget.let { it != null && it !== before } }) { "The widget was not updated\n" + screen() }
        return this
    }

    /** The widget's views as the home screen shows them (null before [updateWidget]). */
    val widget: View? get() = if (widgetId == 0) null else shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)

    /** Taps the widget's view with this id name, as the user does on the home screen. */
    fun tapWidget(id: String): AppDriver {
        val view = widget?.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName))
            ?: error("No widget view $id")
        view.performClick()
        return settle()
    }

    /** Launches the app's dynamic shortcut with this id from the launcher. */
    fun launchShortcut(id: String): AppDriver {
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        waitUntil(30_000) { shortcuts.dynamicShortcuts.any { it.id == id } }
        val shortcut = shortcuts.dynamicShortcuts.firstOrNull { it.id == id } ?: error("No shortcut $id")
        return start(Intent(shortcut.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens [file] with the app from another app (a file manager's "open with"/share), as [mimeType]. */
    fun share(file: File, mimeType: String, action: String = Intent.ACTION_VIEW): AppDriver {
        val open = Intent(action).setDataAndType(android.net.Uri.fromFile(file), mimeType).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(open, 0).first().activityInfo
        return start(open.setClassName(app.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The widget's texts as the home screen shows them. */
    fun widgetScreen(): String = widget?.let { root ->
        all(root).filter { it is TextView && !it.text.isNullOrBlank() }.joinToString("\n", "-- home-screen widget\n") { v ->
            "  \"" + (v as TextView).text + "\" #" + app.resources.getResourceEntryName(v.id)
        }
    } ?: "-- no home-screen widget"

    /** Answers the system's permission dialog (when it shows) as the user would; the activity that asked resumes. */
    fun answerPermission(allow: Boolean): AppDriver {
        val controller = permissionAsker ?: return this
        val request = permissionRequest ?: return this
        permissionAsker = null
        permissionRequest = null
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val activity = controller.get()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        if (!activity.isFinishing && !activity.isDestroyed) controller.resume()
        return settle()
    }

    /**
     * Answers the last request the app sent outside itself (a system picker such as GET_CONTENT) as the
     * user would by choosing [file] in the gallery (HostGallery serves it at a content address with its
     * type); a null [file] closes the picker without a choice.
     */
    fun pick(file: File?): AppDriver {
        waitUntil { external.isNotEmpty() }
        val request = external.removeLastOrNull() ?: error("No picker is open\n" + screen())
        val data = file?.let { Intent().setData(HostGallery.publish(it)) }
        shadowOf(top!!).receiveResult(request, if (file != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        return settle()
    }

    /**
     * FCM delivers a data message: the app's messaging service (the one its manifest names for
     * MESSAGING_EVENT) is started with it, as FCM does.
     */
    fun deliverPush(data: Map<String, String>): AppDriver {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(event, 0).first().serviceInfo
        val message = Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION_RECEIVE)
            .setClassName(app.packageName, service.name)
        data.forEach { (key, value) -> message.putExtra(key, value) }
        app.startService(message)
        return settle()
    }

    /** Taps the posted notification with this id in the notification shade (its content intent is sent). */
    fun tapNotification(id: Int): AppDriver {
        check(waitUntil(30_000) { app.getSystemService(NotificationManager::class.java).activeNotifications.any { it.id == id } }) {
            "No notification $id\n" + screen()
        }
        app.getSystemService(NotificationManager::class.java).activeNotifications.first { it.id == id }.notification.contentIntent.send()
        return settle()
    }

    /** The user turns the screen on and unlocks the phone (the system's broadcasts). */
    fun unlock(): AppDriver {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        return settle()
    }

    /** The home key: the launcher comes to the front; the app's screen on top is paused and stopped. */
    fun leaveApp(): AppDriver {
        stack.lastOrNull()?.let { if (it.get().isResumed) it.pause(); if (!it.get().stopped) it.stop() }
        return settle()
    }

    /** Back to the app from the launcher (its running task): the screen on top restarts and resumes. */
    fun returnToApp(): AppDriver {
        stack.lastOrNull()?.let { if (it.get().stopped) it.restart(); if (!it.get().isResumed) it.resume() }
        return settle()
    }

    /** The user turns the phone: the screen on top is made again in the other orientation, as the system does. */
    fun rotate(): AppDriver {
        val landscape = app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (landscape) "+port" else "+land")
        stack.last().configurationChange(Configuration(app.resources.configuration)).visible()
        return settle()
    }

    /** The system back key, to the window on top (a dialog or the activity). */
    fun back(): AppDriver {
        if (permissionRequest != null) return answerPermission(false)
        val root = roots().last()
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return settle()
    }

    fun find(idOrText: String): View? {
        val id = app.resources.getIdentifier(idOrText, "id", app.packageName)
        val views = roots().reversed().flatMap { all(it) }.filter { it.isShown }
        if (id != 0) views.firstOrNull { it.id == id }?.let { return it }
        return views.firstOrNull { it is TextView && it.text?.toString() == idOrText }
            ?: views.firstOrNull { it is TextView && it.text?.toString()?.contains(idOrText, true) == true }
            ?: views.firstOrNull { it.contentDescription?.toString() == idOrText }
    }

    /** The text of a shown view, by id name or text (fails with the screen when there is none). */
    fun text(id: String): String = (find(id) as? TextView)?.text?.toString() ?: error("no $id\n" + screen())

    /** Waits until the view with this id name shows [expected] (fails with the screen when it doesn't). */
    fun awaitText(id: String, expected: String): AppDriver {
        check(waitUntil { (find(id) as? TextView)?.text?.toString() == expected }) { "$id: not \"$expected\"\n" + screen() }
        return this
    }

    /** What the app's speech engine said last (null when it said nothing). */
    val lastSpoken: String?
        get() = (ShadowTextToSpeech.getLastTextToSpeechInstance() as android.speech.tts.TextToSpeech?)?.let { shadowOf(it).lastSpokenText }

    /** The text translation screen, opened as home's text box opens it (ActivityLauncher). */
    fun openTextScreen(): AppDriver {
        com.ai.language.open.translate.app.BaseApplication.isForeground = true
        screens.ActivityLauncher.startTextTrans(app) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        check(waitUntil { top is com.ai.language.open.translate.ui.trans.TextTransActivity }) { screen() }
        return settle().answerPermission(true)
    }

    /** The window roots: the activities' decor views, then dialogs and pop-ups, on top last. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(field.get(instance) as List<View>)
        val topDecor = top?.window?.decorView
        val below = stack.mapNotNull { it.get().window?.decorView }.filter { it !== topDecor }
        // A dialog or pop-up of an activity below the top one is hidden with it, as on a device.
        // The activity's own window first (a screen made again, after a turn, adds it after its dialogs).
        return views.filter { v -> v.isShown && below.none { it === v } && (v === topDecor || ownerOf(v).let { it == null || it === top }) }
            .sortedBy { it !== topDecor }
    }

    /** The activity a window belongs to (its context's), null for the app's or a service's windows. */
    private fun ownerOf(root: View): Activity? {
        var context: android.content.Context? = root.context
        while (context is android.content.ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun all(view: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private var toastsSeen by device::toastsSeen

    /** The screen on top as text: the activity, then each visible text, button, field and image id. */
    fun screen(): String {
        val sb = StringBuilder()
        sb.append("== ").append(top?.javaClass?.name ?: "(no activity)").append('\n')
        if (top?.stopped == true) sb.append("-- the app is in the background: the launcher shows\n")
        for (root in roots()) {
            if (root !== top?.window?.decorView) sb.append("-- window ").append(root.javaClass.simpleName).append('\n')
            for (v in all(root)) {
                if (!v.isShown) continue
                val name = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val label = when {
                    v is EditText -> "field" + (name?.let { " #$it" } ?: "") + ": \"" + v.text + "\"" +
                        (v.hint?.let { " (hint: $it)" } ?: "")
                    v is CompoundButton -> (if (v.isChecked) "[x] " else "[ ] ") + v.text + (name?.let { " #$it" } ?: "")
                    v is TextView && !v.text.isNullOrBlank() -> "\"" + v.text.toString().replace('\n', ' ') + "\"" +
                        (name?.let { " #$it" } ?: "")
                    v is ImageView && name != null && v.isClickable -> "(image button) #$name" +
                        (v.contentDescription?.let { " \"$it\"" } ?: "")
                    else -> null
                }
                if (label != null) sb.append("  ").append(label).append('\n')
            }
        }
        permissionRequest?.let {
            sb.append("-- system dialog (permission request ").append(it.requestedPermissions.joinToString())
                .append("): [Allow] [Don't allow]\n")
        }
        // A toast shown since the last print, as the user saw it pass.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            sb.append("-- toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n")
        }
        for (posted in app.getSystemService(NotificationManager::class.java).activeNotifications) {
            sb.append("-- notification ").append(posted.id).append(": ").append(notificationTexts(posted.notification)).append('\n')
        }
        if (external.isNotEmpty()) sb.append("-- intents outside the app: ").append(external.map { it.action ?: it.toString() }).append('\n')
        return sb.toString()
    }

    /** The texts a notification shows: its title and text, or those of its own layout. */
    fun notificationTexts(notification: Notification): List<String> {
        val views = notification.contentView
            ?: return listOfNotNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT)).map { it.toString() }
        return all(views.apply(app, android.widget.FrameLayout(app))).filterIsInstance<TextView>()
            .map { it.text.toString() }.filter { it.isNotBlank() }
    }

    /** Saves what the screen shows (the activity, with dialogs drawn over it) as a PNG. */
    fun savePng(file: File) {
        val decor = top?.window?.decorView ?: return
        val w = decor.width.coerceAtLeast(1)
        val h = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (root in roots()) {
            if (root === decor) continue
            canvas.drawARGB(0x66, 0, 0, 0)
            val loc = IntArray(2)
            root.getLocationOnScreen(loc)
            canvas.save()
            canvas.translate(((w - root.width) / 2).toFloat().coerceAtLeast(0f), ((h - root.height) / 2).toFloat().coerceAtLeast(0f))
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Database work off the main thread, as the app does it (Room refuses the main thread). */
fun <T> io(block: () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }
