/*
 * Builds one fixed set of signed request values when the interceptor is constructed, and
 * `intercept` stamps them onto each outgoing OkHttp request. At construction it gathers device,
 * app, locale and screen details into a JSON string, draws a random ten-character nonce, and
 * records the current time in milliseconds. It then hashes the sorted pairs together with
 * `AdConfigManager.signKey` to produce the sign. Every request through one instance repeats the
 * same timestamp, nonce and sign. If init throws, any field not yet assigned keeps its empty or
 * zero default, but `requestBundle` is already set.
 */
package ads.mediation

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import app.core.AppContextHolder
import com.facebook.appevents.j_2
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class RequestSigner : Interceptor {
    var baseParams = ""
    var nonce = ""
    var sign = ""
    var requestBundle = ""
    var timestamp: Long = 0L

    init {
        // Read before the try block, so the bundle header survives a failure in the rest of init.
        requestBundle = AdConfigManager.bundleId
        try {
            val context = AppContextHolder.getAppContext()
            val params = JSONObject()
            params.put("hneg", 2)
            params.put("d3im", requestBundle)
            params.put("dcq5", URLEncoder.encode(Build.BRAND.lowercase(Locale.ENGLISH), "UTF-8"))
            params.put("ubiy", URLEncoder.encode(Build.MODEL, "UTF-8"))
            val sdkInt = Build.VERSION.SDK_INT
            params.put("kzp5", sdkInt.toString())
            params.put("kzp5", sdkInt)
            params.put("ojh8", Build.VERSION.RELEASE)
            val locale = Resources.getSystem().configuration.locales[0]
            params.put(
                "m4fu", URLEncoder.encode(
                    (if (Resources.getSystem().configuration.locales.size() > 0) Resources.getSystem().configuration.locales[0] else locale).language,
                    "UTF-8"
                )
            )
            val adid = j_2.A(context)
            val deviceInfo = context
            params.put("ytx0", adid)
            // The package manager is queried only while `j_2.r` is still 0, and results are cached
            // into `j_2.r` and `j_2.q` for later instances. A lookup failure is swallowed, so
            // `j_2.r` may stay 0 and be sent as 0.
            if (j_2.r == 0 && deviceInfo != null) {
                try {
                    val applicationInfo = deviceInfo.packageManager.getPackageInfo(
                        deviceInfo.packageName,
                        0
                    )
                    if (j_2.r == 0 && applicationInfo.versionCode != 0) {
                        j_2.r = applicationInfo.versionCode
                    }
                    if (TextUtils.isEmpty(j_2.q) && !TextUtils.isEmpty(
                            applicationInfo.versionName
                        )
                    ) {
                        j_2.q = applicationInfo.versionName
                    }
                } catch (e: Throwable) {
                }
            }
            params.put("lye5", j_2.r)
            params.put("zz0f", deviceInfo?.packageName ?: "")
            params.put("zezy", j_2.c(deviceInfo))
            params.put("vcws", AdConfigManager.userId)
            params.put("ds3b", AdConfigManager.deviceId)
            params.put("s103", "1.9.2.27")
            params.put("jmuj", 101090227)
            params.put("gha0", 1)
            // Screen width and height are cached on first use; a positive cached value is reused
            // even if the display changes.
            if (j_2.m <= 0) {
                j_2.m = Resources.getSystem().displayMetrics.widthPixels
            }
            params.put("screen_width", j_2.m)
            if (j_2.l <= 0) {
                j_2.l = Resources.getSystem().displayMetrics.heightPixels
            }
            params.put("screen_height", j_2.l)
            baseParams = params.toString()
            timestamp = System.currentTimeMillis()
            val random = Random()
            val stringBuilder = StringBuilder()
            // `0..9` is inclusive, so ten characters are drawn, each from the 62-character
            // alphabet.
            for (i in 0..9) {
                stringBuilder.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".get(
                    random.nextInt("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length)))
            }
            nonce = stringBuilder.toString()
            // `TreeMap` orders keys alphabetically, so the signed text is always base, then nonce,
            // then timestamp, whatever the insertion order.
            val treeMap = TreeMap<String, Any>()
            treeMap["base"] = baseParams
            treeMap["nonce"] = nonce
            treeMap["timestamp"] = timestamp
            // Sorted parameters joined as key=value&..., then the shared key, hashed into the sign
            val stringBuilder2 = StringBuilder()
            for ((key, value) in treeMap) {
                // None of the three keys equals "content", so all are appended, each followed by
                // "&". That trailing "&" is why "key=" follows directly.
                if (TextUtils.isEmpty(key) || key != "content") {
                    stringBuilder2.append(key).append("=").append(value).append("&")
                }
            }
            // With nonce "a9Kx03bZqR" and timestamp 5 the hashed text is
            // "base=<json>&nonce=a9Kx03bZqR&timestamp=5&key=<signKey>".
            val MD5 = j_2.d(stringBuilder2.append("key").append("=")
                .append(AdConfigManager.signKey).toString())
            // If the hash call returns null, `sign` stays empty and the header is sent blank;
            // otherwise the hash is uppercased.
            MD5?.let { sign = it.uppercase(Locale.ENGLISH) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds only headers computed in init, so calling this costs no hashing per request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("base", baseParams)
        builder.header("timestamp", timestamp.toString())
        builder.header("nonce", nonce)
        builder.header("sign", sign)
        val signKey = AdConfigManager.signKey
        if (!TextUtils.isEmpty("")) {
            builder.header("x-forwarded-for", "")
        }
        // The bundle header is skipped when `AdConfigManager.bundleId` was empty at construction.
        if (!TextUtils.isEmpty(requestBundle)) {
            builder.header("x-request-bundle", requestBundle)
        }
        return chain.proceed(builder.build())
    }
}
