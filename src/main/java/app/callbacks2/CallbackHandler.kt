package app.callbacks2

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import app.analytics.AnalyticsReporter
import app.billing.BillingManager
import app.speech.LoadingDialog
import app.translate.FileSettings
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.google.android.gms.tasks.OnFailureListener
import nk.d_2
import nk.q_2
import nk.u_2
import org.apache.xmlbeans.XmlException
import qa.a3_2
import qa.f1_2
import qa.h1_2
import qa.t0_2
import qk.n0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList

// One class serving many callback interfaces; kind selects the behavior of each instance.
class CallbackHandler(@JvmField val kind: Int):
    com.android.billingclient.api.AcknowledgePurchaseResponseListener,
    i8.h_2,
    s8.i_2,
    mb.e_2,
    fb.a_2,
    ra.a_2,
    i8.f_2,
    aj.a_2,
    qj.h_2,
    qj.g_2,
    OnFailureListener
{
    override fun accept(t: Any?) {
        t as cj.f_2
        // Always throws after the cast. %,d groups digits, so the message reads "Cannot read more
        // than 2,147,483,647 into a byte array" (Int.MAX_VALUE).
        throw IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", 2147483647))
    }

    override fun apply(input: Any?): Any? {
        when(kind) {
            4 -> {
                val cursor = input as Cursor
                // Only the first row's first column is read. An empty cursor yields 0L here, while
                // kind 5 yields null for the same case.
                return if(cursor.moveToNext()) {
                    cursor.getLong(0)
                } else {
                    0L
                }
            }
            5 -> {
                val cursor = input as Cursor
                return if(!cursor.moveToNext()) {
                    null
                } else {
                    cursor.getLong(0)
                }
            }
            6 -> {
                // Joins the blobs of all rows into one array
                val cursor = input as Cursor
                // The first pass sums the blob sizes so the result is allocated once. For blobs of
                // 3 and 5 bytes, an 8-byte array is built and the second blob is copied at offset
                // 3. An empty cursor returns an empty array.
                var length = 0
                val arrayList = ArrayList<ByteArray>()
                while (cursor.moveToNext()) {
                    val bArr = cursor.getBlob(0)
                    arrayList.add(bArr)
                    length += bArr.size
                }
                val bArr2 = ByteArray(length)
                var i = 0
                for (i2 in 0 until arrayList.size) {
                    val bArr3 = arrayList[i2]
                    System.arraycopy(bArr3, 0, bArr2, i, bArr3.size)
                    i += bArr3.size
                }
                return bArr2
            }
            12 -> {
                // The string from ra.b_2.a.o is encoded as UTF-8, whatever the platform default
                // charset is.
                return ra.b_2.a.o(input as a3_2).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val event = input as lb.e_2
                val encoder: ua.a_2 = com.google.firebase.messaging.n_2.a
                val stream = ByteArrayOutputStream()
                try {
                    encoder.c(event, stream)
                } catch (e: IOException) {
                    // an in-memory stream is not expected to fail
                }
                // Whatever the encoder wrote before any IOException is still returned.
                return stream.toByteArray()
            }
        }
    }

    override fun b(e: Exception?) {}

    override fun i(provider: fb.c_2?) {}

    override fun onFailure(e: Exception) {
        when(kind) {
            0 -> {
                // The dialog is shown only over a live BaseActivity, since a dialog needs a window
                // to attach to. In every other case the failure produces no visible effect.
                var activity: Activity? = BaseApplication.currentActivity
                if (activity is BaseActivity) {
                    val activity2 = activity as BaseActivity?
                    if (!activity2!!.isActivityDestroyed()) {
                        val loadingDialog = LoadingDialog(activity2)
                        val string = activity2.getString(R.string.default_message_error)
                        loadingDialog.setContent(R.drawable.default_error_svg, string)
                        loadingDialog.show()
                    }
                }
            }
            else -> {
                FileSettings
                e.printStackTrace()
            }
        }
    }

    override fun d(context: Context): String? {
        // The first matching feature wins, so a device reporting several of them gets the earliest
        // label. Phones and tablets match none and get "", not null.
        val deviceType = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
        return deviceType
    }

    override fun e(): qj.c_2 {
        return when(kind) {
            // Only kind 19 differs. Kinds 22, 24, 25 and every other value build u_2.
            19 -> n0_2()
            22 -> u_2()
            24 -> u_2()
            25 -> u_2()
            else -> u_2()
        }
    }

    @Throws(IOException::class, XmlException::class)
    override fun f(part: tj.b_2?): qj.c_2 {
        // Kinds 18, 20 and 21 pick their own type. All other kinds, listed or not, build u_2 from
        // the same part.
        return when(kind) {
            18 -> nk.e_2(part)
            20 -> d_2(part)
            21 -> q_2(part)
            23 -> u_2(part)
            26 -> u_2(part)
            28 -> u_2(part)
            else -> u_2(part)
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: com.android.billingclient.api.BillingResult) {
        BillingManager
        val responseCode: Int = billingResult.responseCode
    }

    @Throws(IOException::class)
    override fun g(reader: JsonReader): Any? {
        when(kind) {
            9 -> {
                val builder = f1_2()
                reader.beginObject()
                // Keys may come in any order, and unknown keys are skipped rather than rejected.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            val parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                            builder.b = parameterKey
                        }
                        "templateVersion" -> builder.d = reader.nextLong()
                        "rolloutVariant" -> {
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                    "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // Both ids are required, and every absent one is listed. With neither
                            // present, the message is "Missing required properties: rolloutId
                            // variantId".
                            var missing = if (rolloutId == null) " rolloutId" else ""
                            if (variantId == null) {
                                missing += " variantId"
                            }
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            builder.a = h1_2(rolloutId, variantId)
                        }
                        "parameterValue" -> {
                            val parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                            builder.c = parameterValue
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.a()
            }
            10 -> return ra.b_2.g(reader)
            else -> {
                val builder = t0_2()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            val name = reader.nextString() ?: throw NullPointerException("Null name")
                            builder.c = name
                        }
                        "size" -> builder.b = reader.nextLong()
                        "uuid" -> {
                            // The uuid arrives as Base64 without line wraps. Malformed Base64
                            // makes Base64.decode throw IllegalArgumentException.
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            builder.d = String(bytes, a3_2.a)
                        }
                        "baseAddress" -> builder.a = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.a()
            }
        }
    }

    companion object {
        // Reports the attribution status and media source of the conversion data
        @JvmStatic
        fun handleConversionData(conversionData: Map<String, Any>?) {
            AnalyticsReporter

            conversionData.toString()

            // A null map reports nothing.
            if (conversionData != null) {

                // failures while reporting are ignored
                runCatching {
                    // A missing key is sent as the text "null", because Any?.toString() returns
                    // "null" for null.
                    AnalyticsReporter.reportInteraction(
                        conversionData["af_status"].toString(),
                        conversionData["media_source"].toString()
                    )
                }

                val campaignId: Any? = conversionData["campaign_id"]
                campaignId?.toString()
                val campaignName: Any? = conversionData["campaign"]
                campaignName?.toString()

            }

        }
    }
}
