package app.core

import android.content.Context
import app.config.AdConfig

/** The context the ad code works with: the application, or the screen in front where one is needed. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context? = com.bumptech.glide.c_2.j()

    @JvmStatic
    fun get(): Context = AdConfig.getApplication()

    @JvmStatic
    fun getAppContext(): Context? = getContext()

    /** The context to build an ad's views and SDK objects with (ads). */
    @JvmStatic
    fun currentContext(): Context? = getContext()
}
