/*
 * Attaches ViewBindings and their LifecycleOwners to views through view tags and finds them again
 * by walking up the view hierarchy. The factories bindingBind, inflateBinding and bindingInflate
 * call the static bind or inflate method of the binding class through reflection. Each one then
 * tags the new root with its binding, which the lookups below depend on. lifecycleOwnerExt reads
 * through resolveLifecycleOwner but writes through lifecycleOwner.
 */
package app.translate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.activity.ComponentActivity as TransportComponent
import java.lang.ref.Reference
import java.lang.ref.WeakReference

// Tag keys: 2131362738 holds a WeakReference to the binding's LifecycleOwner,
// 2131362487 holds the ViewBinding attached to a root view.

public fun ViewBinding.resolveLifecycleOwner(): LifecycleOwner? {
    // A tagged owner wins; otherwise this falls back to the view tree owner of root, then to a
    // LifecycleOwner found by findContext on root's context.
    val tagged = lifecycleOwner
    if (tagged != null) return tagged

    val parentOwner = root.findViewTreeLifecycleOwner()
    if (parentOwner != null) return parentOwner

    val ctxOwner = root.context.findContext { it is LifecycleOwner } as? LifecycleOwner
    return ctxOwner
}

public var ViewBinding.lifecycleOwner: LifecycleOwner?
    get() = (root.getTag(2131362738) as? Reference<*>)?.get() as? LifecycleOwner
    set(value) {
        // This also tags root with the binding, so View.viewBinding and findLifecycleOwner can
        // reach it from descendant views.
        root.viewBinding = this
        // The owner is held weakly, so the getter returns null once the owner has been garbage
        // collected.
        root.setTag(2131362738, WeakReference(value))
    }

public var ViewBinding.lifecycleOwnerExt: LifecycleOwner?
    get() = resolveLifecycleOwner()
    set(value) {
        // A read can return an owner that was never set here, because the getter uses the whole
        // fallback chain.
        lifecycleOwner = value
    }

// Looks for an owner on the nearest bindings first, then in the view tree, then in the context chain.
public fun <T : LifecycleOwner> View.findLifecycleOwner(
    clazz: Class<T>,
    predicate: (LifecycleOwner?) -> Boolean = { clazz.isInstance(it) }
): T? {
    // Finds the closest binding at or above this view; the walk stops at a parent that is not a
    // View.
    var current: View? = this
    var binding: ViewBinding? = null
    while (current != null) {
        binding = current.getTag(2131362487) as? ViewBinding
        if (binding != null) {
            break
        }
        current = current.parent as? View
    }

    var resolved = filterLifecycleOwner(binding?.lifecycleOwner, predicate)
    var searchBinding: ViewBinding? = binding
    // Each pass restarts the upward walk from the parent of the current binding's root, so
    // bindings are tried from inner to outer and none is checked twice.
    while (resolved == null && searchBinding != null) {
        val rootParent = (searchBinding.root.parent as? View)
        var ancestor: View? = rootParent
        var ancestorBinding: ViewBinding? = null
        while (ancestor != null) {
            ancestorBinding = ancestor.getTag(2131362487) as? ViewBinding
            if (ancestorBinding != null) {
                break
            }
            ancestor = ancestor.parent as? View
        }
        searchBinding = ancestorBinding
        resolved = filterLifecycleOwner(searchBinding?.lifecycleOwner, predicate)
    }

    if (resolved == null) {
        resolved = filterLifecycleOwner(findViewTreeLifecycleOwner(), predicate)
    }

    if (resolved == null) {
        // The predicate gets null for contexts that are not LifecycleOwners; the default
        // isInstance predicate rejects those.
        resolved = context.findContext { predicate(it as? LifecycleOwner) } as? LifecycleOwner
    }

    // The cast is unchecked because of erasure, so the result is a T only when the predicate
    // accepts T instances alone.
    @Suppress("UNCHECKED_CAST")
    return resolved as T?
}

public inline fun <reified T : LifecycleOwner> View.findLifecycleOwner(noinline predicate: (LifecycleOwner?) -> Boolean = { it is T }): T? {
    return findLifecycleOwner(T::class.java, predicate)
}

public inline fun <reified T : ViewBinding> View.findBindingOf(self: Boolean = true): T? {
    // Passing self as false starts from the parent, skipping a binding tagged on this view.
    var current: View? = if (self) this else this.parent as? View
    while (current != null) {
        // The reified as? T checks the real class, so a binding of another type is passed over and
        // the walk goes on.
        val binding = current.getTag(2131362487) as? T
        if (binding != null) {
            return binding
        }
        current = current.parent as? View
    }
    return null
}

public var View.viewBinding: ViewBinding?
    get() {
        // Any descendant reports its nearest enclosing binding, while the setter only tags this
        // view.
        var current: View? = this
        while (current != null) {
            val binding = current.getTag(2131362487) as? ViewBinding
            if (binding != null) {
                return binding
            }
            current = current.parent as? View
        }
        return null
    }
    set(value) {
        setTag(2131362487, value)
    }

private fun filterLifecycleOwner(owner: LifecycleOwner?, predicate: (LifecycleOwner?) -> Boolean): LifecycleOwner? {
    // The predicate also sees null, and a null result makes the caller move on to the next source.
    val matched = if (predicate(owner)) owner else null
    return matched as? LifecycleOwner
}

public inline fun <reified T : ViewBinding> bindingBind(root: View): T {
    return bindingBind(T::class.java, root)
}

public inline fun <reified T : ViewBinding> bindingBind(clazz: Class<T>, root: View): T {
    // bind is called as a static method with a null receiver, and a class without it throws
    // NoSuchMethodException.
    val binding = clazz.getMethod("bind", View::class.java).invoke(null, root) as T
    binding.root.viewBinding = binding
    return binding
}

public inline fun <reified T : ViewBinding> inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean = false
): T {
    // Boolean::class.javaPrimitiveType selects the inflate(LayoutInflater, ViewGroup, boolean)
    // overload.
    val method = T::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    val binding = method.invoke(null, inflater, parent, attachToParent) as T
    binding.root.viewBinding = binding
    return binding
}

public inline fun <reified T : ViewBinding> inflateFromParent(parent: ViewGroup, attachToParent: Boolean = false): T {
    val inflater = LayoutInflater.from(parent.context)
    return inflateBinding(inflater, parent, attachToParent)
}

/**
 * JvmOverloads generates Java overloads that leave out parent and attachToParent.
 */
@JvmOverloads
public fun <T : ViewBinding> bindingInflate(
    clazz: Class<T>,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    @Suppress("UNCHECKED_CAST")
    val binding = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as T
    binding.root.viewBinding = binding
    return binding
}

/**
 * This runs the same search, limited by default to owners of type T.
 */
public inline fun <reified T : TransportComponent> View.findViewOfType(noinline predicate: (LifecycleOwner?) -> Boolean = { it is T }): T? {
    return findLifecycleOwner(T::class.java, predicate)
}

public inline fun <reified T : Fragment> View.findFragment(noinline predicate: (LifecycleOwner?) -> Boolean = { it is T }): T? {
    return findLifecycleOwner(T::class.java, predicate)
}
