/*
 * Creates a ViewBinding by calling its generated static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection, using the inflater of the parent's context; the extension overload
 * forwards with itself as the parent.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Inflates a ViewBinding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(parent: ViewGroup, cls: Class<VB>, container: ViewGroup?, attach: Boolean): VB =
    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(parent.context), container, attach) as VB

/**
 * Both functions compile to static methods with the same JVM parameters, so this one needs its own
 * JVM name.
 */
@JvmName("inflateBindingIn")
fun <VB : ViewBinding> ViewGroup.inflateBinding(cls: Class<VB>, container: ViewGroup?, attach: Boolean): VB =
    inflateBinding(this, cls, container, attach)
