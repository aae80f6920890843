package ads.mediation

import com.tencent.mmkv.MMKV

/** The ad code's key-value store (MmkvStorage) as the Java code calls it. */
object MmkvStore {
    @JvmStatic
    fun getMmkv(): MMKV? = MmkvStorage.getMmkv()

    @JvmStatic
    fun getString(key: String): String = MmkvStorage.getString(key)

    @JvmStatic
    fun putString(key: String, value: String) = MmkvStorage.putString(key, value)
}
