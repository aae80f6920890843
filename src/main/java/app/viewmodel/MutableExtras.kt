@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Empty as a_2
import androidx.lifecycle.viewmodel.CreationExtras.Key as b_2
import androidx.lifecycle.viewmodel.CreationExtras as c_2

class MutableExtras(
    initialExtras: c_2 = a_2
): c_2() {

    init {
        super.map.putAll(initialExtras.map)
    }

    /**
     * Returns null both for an absent key and for a key set to null.
     */
    override fun <T> get(key: b_2<T>): T? = super.map[key] as T?

    operator fun <T> set(key: b_2<T>, value: T) {
        super.map[key] = value
    }
}
