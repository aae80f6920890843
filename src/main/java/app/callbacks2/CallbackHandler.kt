/*
 * Reads query results, answers billing acknowledgements and handles task failures through one type
 * whose constructor integer picks each method's branch. apply reads column 0 of a cursor,
 * onFailure either shows an error dialog or logs, d classifies the device by platform features,
 * and the companion forwards conversion fields to the analytics reporter.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.database.Cursor
import app.analytics.AnalyticsReporter
import app.billing.BillingManager
import app.speech.LoadingDialog
import app.translate.FileSettings
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.google.android.gms.tasks.OnFailureListener
import java.io.IOException
import java.util.ArrayList

// One class serving many callback interfaces; kind selects the behavior of each instance.
class CallbackHandler(@JvmField val kind: Int):
    com.android.billingclient.api.AcknowledgePurchaseResponseListener,
    OnFailureListener
{
    // Each branch advances the cursor itself, so it must be positioned before its first row. Kinds
    // other than 4, 5 and 6 return null without touching input.
    fun apply(input: Any?): Any? {
        when(kind) {
            4 -> {
                val cursor = input as Cursor
                // Only the first row is read, and an empty result gives 0L, so a stored 0 and no
                // row look alike.
                return if(cursor.moveToNext()) {
                    cursor.getLong(0)
                } else {
                    0L
                }
            }
            5 -> {
                val cursor = input as Cursor
                // Unlike kind 4, an empty result gives null rather than 0.
                return if(!cursor.moveToNext()) {
                    null
                } else {
                    cursor.getLong(0)
                }
            }
            6 -> {
                // Joins the blobs of all rows into one array
                val cursor = input as Cursor
                // The first pass sums sizes so the target is allocated once: blobs of 3 and 5
                // bytes give 8 bytes, with the second copied at offset 3. No rows give an empty
                // array.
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
            else -> return null
        }
    }

    fun b(e: Exception?) {}

    // Kind 0 tells the user about the failure, and every other kind only prints the stack trace.
    override fun onFailure(e: Exception) {
        when(kind) {
            0 -> {
                var activity: Activity? = BaseApplication.currentActivity
                // The dialog is attached only to a live BaseActivity in the foreground, and
                // otherwise the failure is dropped without notice.
                if (activity is BaseActivity<*, *>) {
                    val activity2 = activity as BaseActivity<*, *>?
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

    fun d(context: Context): String? {
        // The checks run in order and the first match wins, so a device declaring both television
        // and watch reports "tv". A device with none of these features gets an empty string, not
        // null.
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

    override fun onAcknowledgePurchaseResponse(billingResult: com.android.billingclient.api.BillingResult) {
        BillingManager
        val responseCode: Int = billingResult.responseCode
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
                    // Absent keys still pass, because toString() on a null value yields the text
                    // "null".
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
