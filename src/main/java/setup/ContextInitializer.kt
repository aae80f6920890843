package setup

import android.content.Context

/** Keeps the application context for code that runs outside any component. */
object ContextInitializer {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
