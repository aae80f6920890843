/*
 * Bundles several unrelated helpers on one class with no state of its own: a Retrofit converter
 * that closes a response body and yields null, a lazily built Room database shared through
 * TranslateDB.instance, a network gate in front of UI actions, a Lottie parser for scale pairs,
 * and a DFS neighbour function over overridden descriptors. The companion's nine fields are
 * separate instances, but none holds its own state, so each behaves the same. Network checks flow
 * from the static entry points through isNetworkAvailable into runWithNetwork, which either calls
 * the supplied function or hands it to the dialog's onRetry action.
 */
package app.translate

import actions.DialogAction
import android.content.Context
import android.net.ConnectivityManager
import com.ai.language.open.translate.app.BaseApplication.Companion as ApplicationCompanion
import com.ai.language.open.translate.db.TranslateDB
import dialog.NetworkDialog

class AppHelper : retrofit2.Converter<Any?, Any?>, kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors<Any?> {
    /**
     * Discards the response content: the body is closed to release its resources and null is
     * returned, so the caller never gets a converted value. Any input that is not a ResponseBody
     * fails the cast with ClassCastException.
     */
    override fun convert(o: Any?): Any? {
        val body = (o as okhttp3.ResponseBody)
        body.close()
        return null
    }

    val database: TranslateDB
        get() {
            // Double-checked locking: the unlocked read covers the common case, and the second
            // read inside the lock on TranslateDB's class stops two threads that both saw null
            // from building two databases. The first thread to enter builds translate.db and
            // stores it in TranslateDB.instance.
            val db
                    :
                    TranslateDB =
                TranslateDB.instance ?:
                synchronized(TranslateDB::class.java)
                {
                    val context = ApplicationCompanion.getContext()
                    TranslateDB.instance
                    ?:
                    (androidx.room.Room.databaseBuilder(context.applicationContext, TranslateDB::class.java, "translate.db").build() as TranslateDB).also {
                        TranslateDB.instance = it
                    }
                }

            return db
        }

    // Runs func directly when the network is usable or the check is skipped, otherwise shows the network dialog
    fun runWithNetwork(context: Context, skipCheck: Boolean, func: () -> Unit) {
        // Offline with skipCheck false shows the dialog; online, or skipCheck true, runs func at
        // once on the calling thread.
        if (!isNetworkAvailable(this, context) && !skipCheck) {
            // Any failure while building or showing the dialog is dropped, and func is then not
            // run at all.
            try {
                val dialog = NetworkDialog(context)
                dialog.onRetry = DialogAction(1, context, func)
                dialog.show()
            } catch (e: Throwable) {
            }
        } else {
            func.invoke()
        }
    }

    // Reads a two-value array of percentages and scales them
    @Throws(java.io.IOException::class)
    fun h0(reader: com.airbnb.lottie.parser.moshi.JsonReader, scale: Float): Any {
        // ordinal + 1 is 1 only for the first Token constant, BEGIN_ARRAY, so w == 1 marks a
        // bracketed pair that is opened and closed around the two reads.
        val w = reader.peek().ordinal + 1
        if (w == 1) {
            reader.beginArray()
        }
        val f1 = reader.nextDouble().toFloat()
        val f2 = reader.nextDouble().toFloat()
        // Values after the first two are skipped so that a longer array still ends cleanly at
        // endArray.
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (w == 1) {
            reader.endArray()
        }
        // Inputs are percentages: [50, 200] with scale 2 gives ScaleXY(1.0, 4.0).
        return com.airbnb.lottie.value.ScaleXY(f1 / 100f * scale, f2 / 100f * scale)
    }

    /**
     * A node's neighbours are the descriptors its original declaration overrides, so a DFS over
     * this walks up the override hierarchy; any other node type fails the cast.
     */
    override fun getNeighbors(o: Any?): Iterable<*> {
        return ((o as kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor).original.overriddenDescriptors
                as Iterable<*>)
    }

    companion object {
        /**
         * All nine fields hold distinct instances, but AppHelper keeps no per-instance state, so
         * the choice of field does not change any result.
         */
        @JvmField
        val INSTANCE = AppHelper()

        @JvmField
        val DATABASE = AppHelper()

        @JvmField
        val NETWORK = AppHelper()

        @JvmField
        val COMPONENTS = AppHelper()

        @JvmField
        val SCALE_PARSER = AppHelper()

        @JvmField
        val BODY_CLOSER = AppHelper()

        @JvmField
        val OVERRIDES = AppHelper()

        @JvmField
        val CALLBACKS = AppHelper()

        @JvmField
        val HANDLERS = AppHelper()

        // True only when the active network has internet capability (12) and is validated (16)
        @JvmStatic
        fun isNetworkAvailable(helper: AppHelper, context: Context?): Boolean {
            // Starts as false, so a null context, no active network, missing capabilities or any
            // thrown exception all report no network.
            var available = false
            if (context != null) {
                try {
                    // "connectivity" is the service name that Context.CONNECTIVITY_SERVICE
                    // resolves to.
                    val systemService = context.getSystemService("connectivity")
                    val manager = systemService as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null && capabilities.hasCapability(12)
                            && capabilities.hasCapability(16)
                        ) {
                            available = true
                        }
                    }
                } catch (e: Throwable) {
                }
            }
            return available
        }

        /**
         * Fills the helper argument with BODY_CLOSER so that callers need only a context.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean = isNetworkAvailable(BODY_CLOSER, context)

        /** runWithNetwork for callers without a helper instance: func runs now or after the network dialog. */
        @JvmStatic
        fun showDialogOrRun(context: Context, skipCheck: Boolean, func: () -> Any?) =
            BODY_CLOSER.runWithNetwork(context, skipCheck) { func() }

        /** The AI translation needs the network: util.AiModelHelper's names for the two calls above. */
        @JvmStatic
        fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

        /**
         * Same as showDialogOrRun; in both, the value func returns is discarded.
         */
        @JvmStatic
        fun requestAccess(context: Context, skipCheck: Boolean, func: () -> Any?) = showDialogOrRun(context, skipCheck, func)
    }
}
