package xh

/** OkHttp's ResponseBody. */
typealias h0_2 = okhttp3.ResponseBody
