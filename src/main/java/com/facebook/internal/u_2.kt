package com.facebook.internal

import java.lang.reflect.ParameterizedType

/** The app's merged static helpers that its callers name u_2. */
object u_2 {
    /** No continuations to resume (what freeing a flow slot hands back: app.channel.conflated.ReceiverSlot). */
    @JvmField
    val b: Array<kotlin.coroutines.Continuation<Unit>?> = arrayOf()

    /**
     * The first type argument in obj's class hierarchy (its generic superclasses, nearest first)
     * that is base or a subclass of it, or null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> x(base: Class<T>, obj: Any): Class<out T>? {
        var type: java.lang.reflect.Type? = obj.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && base.isAssignableFrom(arg)) return arg as Class<out T>
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else if (type is Class<*>) {
                type = type.genericSuperclass
            } else {
                type = null
            }
        }
        return null
    }
}
