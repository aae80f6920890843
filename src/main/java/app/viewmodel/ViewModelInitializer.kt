package app.viewmodel

import androidx.activity.n0_2

class ViewModelInitializer(
    clazz: Class<*>
) {
    val viewModelClass: Class<*> = clazz
    /**
     * Every instance shares this same function, whatever clazz is passed.
     */
    val initializer: Function1<MutableExtras, Any?> = n0_2.y
}
