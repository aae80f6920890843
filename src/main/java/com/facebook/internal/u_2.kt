package com.facebook.internal

import java.lang.reflect.ParameterizedType

/** The app's merged static helpers that its callers name u_2. */
object u_2 {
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
