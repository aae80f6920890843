package a5

import com.airbnb.lottie.LottieListener

/**
 * A pending Lottie load as androidx.activity.m_2 (kind 14) delivers it: d = the result once there
 * (a = the value, b = the error), a = the success listeners, b = the failure listeners.
 */
class c0_2<T> {
    @JvmField var d: Result<T>? = null
    @JvmField val a = LinkedHashSet<LottieListener<T>>()
    @JvmField val b = LinkedHashSet<LottieListener<Throwable>>()

    class Result<T>(@JvmField val a: T?, @JvmField val b: Throwable?)
}
