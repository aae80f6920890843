package com.ai.language.open.translate.start

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app as a user would, under Robolectric: launches the manifest's launcher activity, starts the
 * activities the app asks for, finishes them, and offers the user's steps (tap, type, back, wait) and a
 * print-out of the screen on top. Used by the start command (AppLauncher) and by the job tests.
 */
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    val external = ArrayList<Intent>()

    /** The host's devices (e.g. HostCamera): each is given the screen on top while time runs. */
    val devices = ArrayList<(Activity) -> Unit>()

    /**
     * A runtime permission request the system would show its own dialog for (Robolectric records the
     * request and shows nothing): the activity that asked, paused behind it as on a device, until
     * tap("Allow") or tap("Don't allow") answers it.
     */
    private var permissionAsker: ActivityController<out Activity>? = null
    private var permissionRequest: ShadowActivity.PermissionsRequest? = null
    private val answeredRequests = HashSet<ShadowActivity.PermissionsRequest>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    init {
        // The host is online (the backend stand-in runs on this machine): the active network has
        // internet and is validated, as a device's working connection is.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        cm.activeNetwork?.let { shadowOf(cm).setNetworkCapabilities(it, caps) }
    }

    /** Launches the activity that the manifest marks as the launcher, as the home screen would. */
    fun launch(): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return start(main.setClassName(app.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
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
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause() }
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing) it.stop() }
    }

    /** Runs the main looper for [ms] of time while background threads work, handling activity changes. */
    fun waitFor(ms: Long): AppDriver {
        val end = SystemClock.uptimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            handleActivities()
            top?.let { screen -> devices.forEach { it(screen) } }
        } while (SystemClock.uptimeMillis() < end)
        return this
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
                if (!finishing.get().isDestroyed) finishing.pause().stop().destroy()
                if (wasTop) stack.lastOrNull()?.let { below ->
                    // A screen started for a result hands it back to the one below, as the system does.
                    val done = shadowOf(finishing.get())
                    runCatching { shadowOf(below.get()).receiveResult(finishing.get().intent, done.resultCode, done.resultIntent) }
                    below.restart(); below.resume()
                }
                changed = true
            }
        }
    }

    /** Taps the view with this id name (R.id), or the view whose text is [text]. */
    fun tap(idOrText: String): AppDriver {
        if (permissionRequest != null && (idOrText == "Allow" || idOrText == "Don't allow")) {
            return answerPermission(idOrText == "Allow")
        }
        val view = find(idOrText) ?: error("Nothing to tap: $idOrText\n" + screen())
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        return settle()
    }

    /** Touches the view with this id name at (x, y) of its own area, as a finger's tap (down, then up). */
    fun touch(id: String, x: Float, y: Float): AppDriver {
        val view = find(id) ?: error("Nothing to touch: $id\n" + screen())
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
    private var widgetId = 0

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
        }
        app.sendBroadcast(update.setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        return waitFor(2000)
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
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.firstOrNull { it.id == id }
            ?: error("No shortcut $id")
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

    /** Answers the system's permission dialog as the user would; the activity that asked resumes. */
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
     * user would by choosing [uri]; a null [uri] closes the picker without a choice.
     */
    fun pick(uri: android.net.Uri?): AppDriver {
        val request = external.removeLastOrNull() ?: error("No picker is open\n" + screen())
        val data = uri?.let { Intent().setData(it) }
        shadowOf(top!!).receiveResult(request, if (uri != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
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

    /** The text translation screen, opened as home's text box opens it (ActivityLauncher). */
    fun openTextScreen(): AppDriver {
        screens.ActivityLauncher.startTextTrans(app) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        return waitFor(500).answerPermission(true).waitFor(500)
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
        return views.filter { v -> v.isShown && below.none { it === v } }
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

    /** The screen on top as text: the activity, then each visible text, button, field and image id. */
    fun screen(): String {
        val sb = StringBuilder()
        sb.append("== ").append(top?.javaClass?.name ?: "(no activity)").append('\n')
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
        if (external.isNotEmpty()) sb.append("-- intents outside the app: ").append(external.map { it.action ?: it.toString() }).append('\n')
        return sb.toString()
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
