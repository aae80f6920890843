/*
 * Wraps the default MMKV instance for string reads and writes. getMmkv creates the instance once,
 * using double-checked locking on a volatile field, and first runs initMmkv if MMKV is not yet
 * initialised. An empty key or a throwing MMKV gives "" on reads and silently drops writes.
 */
package ads.mediation

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import app.core.AppContextHolder
import java.util.concurrent.atomic.AtomicBoolean

internal object MmkvStorage {
    val initialized = AtomicBoolean(false)
    @Volatile @JvmField var mmkv: MMKV? = null

    fun getMmkv(): MMKV? {
        if (mmkv == null) {
            synchronized(MmkvStorage::class.java) {
                if (mmkv == null) {
                    if (!initialized.get()) initMmkv()
                    mmkv = MMKV.defaultMMKV()
                }
            }
        }
        return mmkv
    }

    internal fun getString(key: String): String {
        if (!TextUtils.isEmpty(key)) {
            try {
                // If getMmkv returns null, the !! throws and the catch returns "", the same as for
                // a missing key.
                return getMmkv()!!.decodeString(key, "") ?: ""
            } catch (e: Throwable) {
                return ""
            }
        }
        return ""
    }

    fun initMmkv() {
        val context = AppContextHolder.getAppContext() ?: return
        // compareAndSet lets only one caller run initialize. A throw clears the flag so a later
        // call can retry, and a null app context returns before the flag is touched.
        if (initialized.compareAndSet(false, true)) {
            try {
                MMKV.initialize(context)
            } catch (e: Throwable) {
                initialized.set(false)
            }
        }
    }

    internal fun putString(key: String, value: String) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getMmkv()!!.encode(key, value)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
}
