package app.view.util

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat

/** A view's accessibility delegate as ViewTagIterator (setViewValue) reads and sets it. */
object ViewAccessibilityCompat {
    @JvmStatic
    fun getDelegate(view: View): View.AccessibilityDelegate? = view.accessibilityDelegate

    @JvmStatic
    fun setDelegate(view: View, delegate: AccessibilityDelegateWrapper) =
        ViewCompat.setAccessibilityDelegate(view, delegate)

    /** Tells accessibility services that the view's content changed (changeTypes as in AccessibilityEvent). */
    @JvmStatic
    fun setFlags(changeTypes: Int, view: View) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager != null && manager.isEnabled) {
            view.parent?.notifySubtreeAccessibilityStateChanged(view, view, changeTypes)
        }
    }
}

/** A compat accessibility delegate (androidx.core's AccessibilityDelegateCompat). */
typealias AccessibilityDelegateWrapper = androidx.core.view.AccessibilityDelegateCompat

/** A platform delegate that stands for a compat one: [wrapper] is that compat delegate. */
open class AccessibilityDelegateAdapter(@JvmField val wrapper: AccessibilityDelegateWrapper) : View.AccessibilityDelegate()
