/*
 * Wraps two key-value backends behind one set of typed getters and a type-dispatching writer: when
 * useSharedPreferences is true every call goes to AppPreferences.preferences, otherwise to MMKV.
 * Reads fall back to the caller's default, or null, when the SharedPreferences path is disabled,
 * the key is absent, or the backend or Gson throws. Writes funnel through put or putAsJson, and
 * objects that are not primitives, strings, byte arrays or string sets become Gson JSON, which
 * getObject and getTyped parse back. The MMKV and Gson instances are built lazily on first use,
 * and a read only finds a value written while the flag was in the same mode.
 */
package app.translate

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.reflect.TypeToken as ParameterizedTypeRef
import app.startup2.StartupTask
import app.ui.AppPreferences
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object PrefStore {
    /**
     * Both values are resolved on the first getMmkv or getGson call, not when the object loads,
     * and the casts happen there, so a failed initialisation shows up inside whichever call first
     * needs the instance.
     */
    private val mmkv = lazy(StartupTask.ACTION_NINE)
    private val gson = lazy(StartupTask.ACTION_EIGHT)
    /**
     * Switching this flag moves no data, so keys written in one mode read as absent or default in
     * the other.
     */
    var useSharedPreferences = false
    @JvmField
    var initialized = false

    fun getMmkv(): MMKV {
        return mmkv.value as MMKV
    }

    fun getGson(): Gson {
        return gson.value as Gson
    }

    /**
     * In SharedPreferences mode the disabled check runs before preferences is touched; in MMKV
     * mode any Throwable, including a failed lazy MMKV, yields the default, so getBoolean("k",
     * true) then returns true.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) defaultValue
            else AppPreferences.preferences.getBoolean(key, defaultValue)
        } else {
            try {
                getMmkv().decodeBool(key, defaultValue)
            } catch (e: Throwable) {
                defaultValue
            }
        }
    }

    /**
     * Reads the stored text and decodes it into clazz with Gson; absent keys, the disabled path,
     * backend errors and unparsable text all come back as null.
     */
    fun <T> getObject(clazz: Class<T>, key: String): T? {
        val json: String?
        var string: String? = null
        if (useSharedPreferences) {
            if (!AppPreferences.disabled) {
                string = AppPreferences.preferences.getString(key, null)
            }
            json = string
        } else {
            try {
                json = getMmkv().decodeString(key, null)
            } catch (th: Throwable) {
                return null
            }
        }
        // A value such as the text abc stored where an object is expected makes Gson throw, and
        // that is turned into null here rather than propagated.
        return try {
            if (json == null) {
                null
            } else {
                getGson().fromJson(json, clazz)
            }
        } catch (th2: Throwable) {
            null
        }
    }

    /**
     * Same flow as getObject but decodes to the token's full Type, so a List of strings written by
     * putList keeps its element type; the result is untyped and the caller casts it.
     */
    fun getTyped(key: String, typeToken: ParameterizedTypeRef<*>): Any? {
        val json: String
        if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                return null
            }
            json = AppPreferences.preferences.getString(key, null) ?: return null
        } else {
            try {
                json = getMmkv().decodeString(key, null) ?: return null
            } catch (th: Throwable) {
                return null
            }
        }
        return try {
            getGson().fromJson(json, typeToken.type)
        } catch (th2: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                defaultValue
            } else {
                AppPreferences.preferences.getInt(key, defaultValue)
            }
        } else {
            try {
                getMmkv().decodeInt(key, defaultValue)
            } catch (th: Throwable) {
                defaultValue
            }
        }
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                defaultValue
            } else {
                AppPreferences.preferences.getLong(key, defaultValue)
            }
        } else {
            try {
                getMmkv().decodeLong(key, defaultValue)
            } catch (th: Throwable) {
                defaultValue
            }
        }
    }

    /**
     * In SharedPreferences mode this is also how a Double written by put is read back, since put
     * stores it there as a Float.
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                defaultValue
            } else {
                AppPreferences.preferences.getFloat(key, defaultValue)
            }
        } else {
            try {
                getMmkv().decodeFloat(key, defaultValue)
            } catch (th: Throwable) {
                defaultValue
            }
        }
    }

    /** getString for callers with no default: null when nothing is stored. */
    @JvmName("getStringOrNull")
    fun getString(key: String, defaultValue: Nothing?): String? {
        // Null is passed as the default to both backends, so an absent key and the disabled path
        // give the same null result.
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) null else AppPreferences.preferences.getString(key, null)
        } else {
            try {
                getMmkv().decodeString(key, null)
            } catch (th: Throwable) {
                null
            }
        }
    }

    fun getString(key: String, defaultValue: String): String {
        return if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                defaultValue
            } else {
                // The platform getString result is nullable, so the elvis keeps this overload's
                // non-null return type.
                AppPreferences.preferences.getString(key, defaultValue) ?: defaultValue
            }
        } else {
            try {
                getMmkv().decodeString(key, defaultValue)
            } catch (th: Throwable) {
                defaultValue
            }
        }
    }

    /**
     * Dispatches on the runtime type. Values that are no Int, Long, Float, Double, Boolean,
     * String, ByteArray or Set are stored as Gson JSON in both modes. Every Throwable is swallowed,
     * so a failed write is silent.
     */
    @JvmStatic
    fun put(value: Any?, key: String) {
        // In SharedPreferences mode each branch checks disabled before opening an editor, so a
        // disabled store skips the write without raising anything.
        try {
            if (useSharedPreferences) {
                if (value is String) {
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    editor.putString(key, value)
                    editor.apply()
                    editor.commit()
                } else if (value is Int) {
                    val intValue: Int = (value as Number).toInt()
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    editor.putInt(key, intValue)
                    editor.apply()
                    editor.commit()
                } else if (value is Boolean) {
                    val booleanValue: Boolean = value
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    editor.putBoolean(key, booleanValue)
                    editor.apply()
                    editor.commit()
                } else if (value is Float) {
                    val floatValue: Float = (value as Number).toFloat()
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    editor.putFloat(key, floatValue)
                    editor.apply()
                    editor.commit()
                } else if (value is Long) {
                    val longValue: Long = (value as Number).toLong()
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    editor.putLong(key, longValue)
                    editor.apply()
                    editor.commit()
                } else if (value is Double) {
                    val doubleValue: Double = (value as Number).toDouble()
                    if (AppPreferences.disabled) {
                        return
                    }
                    // SharedPreferences has no double type, so it is stored as a float
                    val editor = AppPreferences.preferences.edit()
                    // For example put(0.1, "k") stores 0.1f, and precision beyond about seven
                    // significant digits is lost.
                    editor.putFloat(key, doubleValue.toFloat())
                    editor.apply()
                    editor.commit()
                } else if (value is ByteArray) {
                    if (AppPreferences.disabled) {
                        return
                    }
                    val editor = AppPreferences.preferences.edit()
                    // Flag 0 is Base64.DEFAULT, which wraps lines; no getter here decodes it, so
                    // it reads back as the encoded String.
                    editor.putString(key, Base64.encodeToString(value, 0))
                    editor.apply()
                    editor.commit()
                } else {
                    // A null value also lands here: Gson writes the text null, which getObject
                    // parses back to null.
                    if (value !is Set<*>) {
                        // Any other object is written as Gson JSON, as in MMKV mode, which getObject
                        // and getTyped read back.
                        if (AppPreferences.disabled) {
                            return
                        }
                        val editor = AppPreferences.preferences.edit()
                        editor.putString(key, getGson().toJson(value))
                        editor.apply()
                        editor.commit()
                        return
                    }
                    // An empty set passes this test and is stored as a string set, while a mixed
                    // set such as one holding 1 and a is written as the JSON array of both.
                    if (value.all { it is String }) {
                        @Suppress("UNCHECKED_CAST")
                        val stringSet = value as Set<String>
                        if (AppPreferences.disabled) {
                            return
                        }
                        val editor = AppPreferences.preferences.edit()
                        editor.putStringSet(key, stringSet)
                        editor.apply()
                        editor.commit()
                    } else {
                        val json: String = getGson().toJson(value)
                        if (AppPreferences.disabled) {
                            return
                        }
                        val editor = AppPreferences.preferences.edit()
                        editor.putString(key, json)
                        editor.apply()
                        editor.commit()
                    }
                }
            } else {
                // MMKV mode uses the same dispatch order, but a Double keeps its double type and a
                // ByteArray is stored as bytes instead of Base64 text.
                if (value is String) {
                    getMmkv().encode(key, value)
                } else if (value is Int) {
                    getMmkv().encode(key, (value as Number).toInt())
                } else if (value is Boolean) {
                    getMmkv().encode(key, value)
                } else if (value is Float) {
                    getMmkv().encode(key, (value as Number).toFloat())
                } else if (value is Long) {
                    getMmkv().encode(key, (value as Number).toLong())
                } else if (value is Double) {
                    getMmkv().encode(key, (value as Number).toDouble())
                } else if (value is ByteArray) {
                    getMmkv().encode(key, value)
                } else if (value is Set<*> && value.all { it is String }) {
                    @Suppress("UNCHECKED_CAST")
                    getMmkv().encode(key, value as Set<String?>?)
                } else {
                    getMmkv().encode(key, getGson().toJson(value))
                }
            }
        } catch (th: Throwable) {
        }
    }

    // put under the other names its callers use (same argument order: value, key).
    fun save(value: Any?, key: String) = put(value, key)
    fun putValue(value: Any?, key: String) = put(value, key)
    fun putBoolean(value: Boolean, key: String) = put(value, key)
    fun putInt(value: Int, key: String) = put(value, key)
    fun putLong(value: Long, key: String) = put(value, key)
    fun putString(value: String?, key: String) = put(value, key)
    /**
     * Unlike the other aliases this goes to putAsJson, so even a set of strings is stored as JSON
     * text and must be read with getTyped or getObject.
     */
    fun putList(value: Any, key: String) = putAsJson(value, key)

    val isInitialized: Boolean
        get() = initialized

    fun putAsJson(collection: Any, key: String) {
        // Serialisation runs before the mode check and outside any try, so a Gson failure reaches
        // the caller here, unlike in put.
        val json = getGson().toJson(collection)

        if (useSharedPreferences) {
            if (AppPreferences.disabled) {
                return
            }
            val editor = AppPreferences.preferences.edit()
            editor.putString(key, json)
            editor.apply()
            editor.commit()
        } else {
            try {
                getMmkv().encode(key, json)
            } catch (th: Throwable) {
            }
        }
    }

    /**
     * Any error is discarded.
     */
    @JvmStatic
    fun remove(key: String) {
        if (useSharedPreferences) {
            // Only apply is used, so the removal is written to disk asynchronously.
            if (!AppPreferences.disabled) AppPreferences.preferences.edit().remove(key).apply()
            return
        }
        runCatching { getMmkv().removeValueForKey(key) }
    }

    /**
     * Any failure reports the key as absent.
     */
    fun containsKey(key: String): Boolean {
        if (useSharedPreferences) {
            // A disabled SharedPreferences path reports every key as missing.
            return !AppPreferences.disabled && AppPreferences.preferences.contains(key)
        }
        return runCatching { getMmkv().contains(key) }.getOrDefault(false)
    }
}
