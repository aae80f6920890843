package com.ai.language.open.translate.start

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs the app under Robolectric from its launcher, then the user's steps
 * given in the system property "steps" (separated by ';'):
 *   tap:ID_OR_TEXT   type:ID=TEXT   back   wait:MS   start:ACTIVITY_CLASS
 *   home (the home key: the app goes to the background)   return (back to the app from the launcher)
 *   push:K=V,K=V (FCM delivers a data message)   notification:ID (taps a posted notification)   unlock
 *   touch:ID@X,Y (a finger's tap at X,Y px of the view)   scene:N (the camera looks at a page with N dark text bands; 0: a blank page)
 *   pick:N (answers the open picker with such a picture; pick: with no number closes it)
 *   widget (the launcher places/updates the app's widget)   widget-tap:ID   shortcut:ID (launches a dynamic shortcut)
 *   share:PATH=MIME (another app opens the file PATH with this app)
 *   overlay:allow|deny (the system's "display over other apps" page)   consent:allow|deny (the screen
 *   capture consent; the screen shows a page with 3 text bands, HostScreen)
 * After the start and each step it prints the screen on top and saves target/start/step-N.png.
 * Not a test (its name doesn't end in Test): StartMain runs it through JUnit, which Robolectric needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [HostCamera.Device::class, HostCamera.Session::class, HostCamera.Reader::class,
        HostScreen.Manager::class, HostScreen.Projection::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        val out = File(System.getProperty("startDir", "target/start"))
        // Spaces around the separators go; those inside a step's text (type:ID=TEXT) stay.
        val steps = System.getProperty("steps", "").split(';').map { it.trimStart() }.filter { it.isNotBlank() }
        val driver = AppDriver().also { HostCamera.install(it) }.launch().waitFor(System.getProperty("startWait", "3000").toLong())
        show(driver, out, 0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, rest) = (step.split(':', limit = 2) + "").let { it[0].trim() to it[1].trimStart() }
            val arg = if (verb == "type") rest else rest.trim()
            when (verb) {
                "tap" -> driver.tap(arg)
                "type" -> arg.split('=', limit = 2).let { driver.type(it[0].trim(), it.getOrElse(1) { "" }) }
                "back" -> driver.back()
                "home" -> driver.leaveApp()
                "rotate" -> driver.rotate()
                "push" -> driver.deliverPush(arg.split(',').associate { it.substringBefore('=') to it.substringAfter('=') })
                "notification" -> driver.tapNotification(arg.toInt())
                "unlock" -> driver.unlock()
                "return" -> driver.returnToApp()
                "wait" -> driver.waitFor(arg.toLong())
                "touch" -> arg.split('@', ',').let { driver.touch(it[0], it[1].toFloat(), it[2].toFloat()) }
                "scene" -> HostCamera.scene = HostCamera.textImage(arg.toInt())
                "pick" -> driver.pick(arg.toIntOrNull()?.let { n ->
                    HostCamera.writeJpeg(HostCamera.textImage(n),
                        File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "gallery-$i.jpg"))
                })
                "widget" -> driver.updateWidget().also { println(it.widgetScreen()) }
                "widget-tap" -> driver.tapWidget(arg)
                "shortcut" -> driver.launchShortcut(arg)
                "share" -> arg.split('=', limit = 2).let { (path, type) -> driver.share(File(path).absoluteFile, type) }
                "overlay" -> HostScreen.overlayPermission(driver, arg == "allow")
                "consent" -> HostScreen.consent(driver, arg == "allow")
                "start" -> driver.start(android.content.Intent().setClassName(
                    org.robolectric.RuntimeEnvironment.getApplication().packageName, arg))
                else -> error("Unknown step $step")
            }
            show(driver, out, i + 1, step)
        }
    }

    private fun show(driver: AppDriver, dir: File, n: Int, step: String) {
        val png = File(dir, "step-$n.png")
        driver.savePng(png)
        println("\n#### step $n: $step  (screenshot: $png)")
        println(driver.screen())
    }
}

/** Main class of the start command. */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // The app's backend is the stand-in server (stubs/server), on a free port of this machine.
        server.BackendStandIn.startForApp()
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
