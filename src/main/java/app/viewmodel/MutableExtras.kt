package app.viewmodel

import app.viewmodel.a_2
import app.viewmodel.b_2
import app.viewmodel.c_2

class MutableExtras(
    initialExtras: c_2 = a_2.b
): c_2() {

    init {
        a.putAll(initialExtras.a)
    }

    /**
     * Returns null both for an absent key and for a key set to null.
     */
    operator fun get(key: b_2): Any? = a[key]

    operator fun set(key: b_2, value: Any?) {
        a[key] = value
    }
}
