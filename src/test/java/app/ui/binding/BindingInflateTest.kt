/*
 * Finds every ViewBinding compiled into app.ui.binding by listing the class files in the package's
 * directories on the class path. It then calls each binding's static inflate(LayoutInflater,
 * ViewGroup, Boolean) with attachToParent false, under a Material theme. Exceptions thrown inside
 * inflate are collected instead of stopping the loop, so one run reports every broken binding at
 * once. A missing root, or a root that came back attached, fails at once.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every ViewBinding in app.ui.binding that is in the build inflates its layout: each view it looks
 * up is there, of the type it casts to, and the root it returns is the inflated layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    /** The binding classes compiled into the package, found on the class path. */
    private fun bindingClasses(): List<Class<*>> {
        val loader = javaClass.classLoader!!
        val pkg = "app/ui/binding"
        // getResources returns each class-path location that holds the package path, so more than
        // one output directory can contribute classes.
        return loader.getResources(pkg).toList()
            .filter { it.protocol == "file" }
            .flatMap { url -> File(url.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }
            .filter { it.endsWith(".class") && '$' !in it }
            .distinct()
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class"), false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .sortedBy { it.simpleName }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Material widgets check for a MaterialComponents theme when they are built, so the plain
        // application context alone would make such layouts throw.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        // Without this guard, a scan that finds nothing would let the test pass with nothing
        // checked.
        assertTrue("no binding classes found", classes.isNotEmpty())

        val failures = mutableListOf<String>()
        for (cls in classes) {
            val inflate = cls.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The invoke below passes null as the receiver, which works only for a static method.
            assertTrue(cls.simpleName, Modifier.isStatic(inflate.modifiers))
            val parent = FrameLayout(context)
            try {
                // Reflection wraps whatever inflate throws in InvocationTargetException; its
                // targetException is the real cause that gets recorded.
                val binding = inflate.invoke(null, inflater, parent, false) as ViewBinding
                val root: View? = binding.root
                assertNotNull(cls.simpleName, root)
                // attachToParent is false, so the root must come back with no parent even though a
                // parent was given.
                assertNull("${cls.simpleName} attached its root", root!!.parent)
            } catch (e: InvocationTargetException) {
                failures += "${cls.simpleName}: ${e.targetException}"
            }
        }
        // The message lists every failing binding with its cause, e.g. "2 of 14 bindings failed:"
        // followed by one line each.
        assertTrue(
            "${failures.size} of ${classes.size} bindings failed:\n" + failures.joinToString("\n"),
            failures.isEmpty()
        )
    }
}
