package o5

import android.content.SharedPreferences
import java.util.ArrayDeque

/** A queue of strings kept in shared preferences under key a, each item followed by separator b (androidx.activity.m_2 kind 18 writes it). */
class f_2(@JvmField val d: SharedPreferences, @JvmField val a: String, @JvmField val b: String) {
    @JvmField val e = ArrayDeque<String>()
}
