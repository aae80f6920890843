package app.ui.screentrans

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.startup2.StartupTask
import app.translate.PrefStore
import app.ui.binding.FloatingImageBinding
import app.ui.touch.WindowOverlay
import com.ai.language.open.translate.ui.screen.MediaProjectionCreateActivity
import com.ai.language.open.translate.ui.screen.MediaProjectionService
import com.ai.language.open.translate.ui.screen.ScreenTransActivity
import android.view.LayoutInflater
import java.io.File

/**
 * The floating translate button over other apps. It shows while floating translation is on and the
 * overlay permission is granted, and hides while a capture or its translation screen is up (active).
 * A tap captures the screen and opens the translation of the captured picture.
 */
class PanelController(private val context: Context) {

    private val binding = FloatingImageBinding.inflate(LayoutInflater.from(context))

    /** The button's overlay window. */
    val overlay: WindowOverlay = binding.rootView.window

    private var active = false

    init {
        binding.rootView.setOnClickListener { capture() }
    }

    /** Shows or hides the button as the setting, the permission and the active state say. */
    fun refresh() {
        if (PrefStore.getBoolean(KEY_ENABLED, false) && Settings.canDrawOverlays(context) && !active) {
            overlay.attach()
        } else {
            overlay.detach()
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        refresh()
    }

    /** Turns floating translation on and shows the button. */
    fun enable() {
        PrefStore.put(true, KEY_ENABLED)
        refresh()
    }

    /** Captures the screen into a new file; the translation screen opens with it once saved. */
    fun capture() {
        val file = File(context.cacheDir, "screen_" + System.currentTimeMillis() + ".png")
        val path = file.canonicalPath
        // The button goes before the frame is taken, so it is not in the picture.
        CaptureCallbacks.callbacks[path] = { setActive(true) }
        CaptureCallbacks.results[path] = { code, saved ->
            if (code == 0) {
                val intent = Intent(context, ScreenTransActivity::class.java)
                intent.putExtra("EXTRA_FILE", saved)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                setActive(false)
            }
        }
        val service = MediaProjectionService.instance
        if (service != null) {
            service.saveFile(file, 60L)
        } else {
            // No capture running: the user is asked for it first, then the file is taken.
            val intent = Intent(context, MediaProjectionCreateActivity::class.java)
            intent.putExtra("EXTRA_SERVICE_TYPE", 2)
            intent.putExtra("EXTRA_FILE", file)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The translation screen is gone: forgets captures that never ended and shows the button again. */
    fun release() {
        CaptureCallbacks.callbacks.clear()
        CaptureCallbacks.results.clear()
        setActive(false)
    }

    companion object {
        /** Whether floating translation is on. */
        const val KEY_ENABLED = "KEY_FLOATING_TRANSLATE"

        @Suppress("UNCHECKED_CAST")
        val instance: Lazy<PanelController> = lazy(StartupTask.CREATE_PROVIDER as () -> PanelController)

        val controller: PanelController
            get() = instance.value
    }
}
