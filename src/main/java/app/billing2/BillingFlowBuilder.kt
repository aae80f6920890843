/*
 * Holds untyped slots whose meaning depends on which constructor built the instance, so each
 * method works only on an instance from the matching constructor. Built with no arguments, it
 * checks either a list of SkuDetails in queue or a list of g_2 entries in prefs, then copies them
 * into a new i_2 in build(). Built from a call, listener, finder and codec, it sends codec
 * failures through trackFailure, which updates the finder and the codec's connection before
 * finishCall hands control back to the call. Built from SharedPreferences and an Executor,
 * createInstance loads a separator-delimited string queue under a lock that removeItem also takes.
 */
package app.billing2

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzai
import app.billing2.g_2
import app.billing2.h_2
import app.billing2.i_2
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Executor

class BillingFlowBuilder {

    /**
     * Every constructor sets handler: an h_2 with n true, the codec's a() result, the Executor, or
     * the signatureErrors list.
     */
    val handler: Any
    var queue: Any? = null
    /**
     * While paused is true, removeItem does not schedule executor work; build() copies this flag
     * into params.g.
     */
    var paused: Boolean = false

    var prefs: Any? = null
    var separator: Any? = null
    var key: Any? = null



    constructor() {
        // n is set to true so the old-purchase check in build() does not throw for instances made
        // here.
        val updateParams = h_2()
        updateParams.n = true
        this.handler = updateParams
    }
    constructor(call: bi.i_2, eventListener: z3.b_2, finder: bi.e_2, codec: ci.d_2) {
        this.key = call
        this.separator = eventListener
        this.prefs = finder
        this.queue = codec
        this.handler = codec.a()
    }


    constructor(prefs: SharedPreferences, executor: Executor) {
        this.queue = ArrayDeque<Any?>()
        this.paused = false
        this.prefs = prefs
        // createInstance reads the stored queue from this preference key and splits it on the
        // separator set below.
        this.key = "topic_operation_queue"
        this.separator = ","
        handler = executor
    }

    constructor(valueParameters: List<*>?, typeParameters: ArrayList<*>?, signatureErrors: List<*>?, returnType: dh.z_2?) {
        // returnType, valueParameters and signatureErrors are checked in that order, while
        // typeParameters may be null. Each failed check throws through throwNullArgument, whose
        // Nothing return ends the constructor.
        if (returnType == null) {
            throwNullArgument(0)
        }
        if (valueParameters == null) {
            throwNullArgument(1)
        }
        if (signatureErrors == null) {
            throwNullArgument(3)
        }
        this.key = returnType
        this.separator = null
        this.prefs = valueParameters
        this.queue = typeParameters
        this.handler = signatureErrors
        this.paused = false
    }

    fun finishCall(responseDone: Boolean, sinkClosed: Boolean, e: IOException?): IOException? {
        var iOException2 = e
        // The failure is recorded before the call sees it, so the connection state is already
        // updated when the call decides what to do.
        if (iOException2 != null) {
            trackFailure(iOException2)
        }
        val call = key
        // sinkClosed is passed before responseDone here. The call's result, which may be a
        // different exception, is returned to the caller.
        return (call as bi.i_2).h(this, sinkClosed, responseDone, iOException2)
    }

    fun  build(): i_2 {
        var productList: List<g_2>? = null
        // Exactly one of the two lists must be non-null and non-empty; the two checks below reject
        // neither and both. Example: an empty queue and a prefs list with one entry select the
        // product path.
        val hasSkuDetailsList: Boolean = queue as ArrayList<*>? != null && !(queue as ArrayList<SkuDetails>?)!!.isEmpty()
        val hasProductDetailsList: Boolean =prefs as List<Any?>? != null && !(prefs as List<*>?)!!.isEmpty()
            if(!hasSkuDetailsList && !hasProductDetailsList){
                throw IllegalArgumentException("Details of the products must be provided.")
            }
        if(hasSkuDetailsList && hasProductDetailsList){
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
            if(hasSkuDetailsList){
                if((queue as ArrayList<SkuDetails?>).contains(null)){
                    throw IllegalArgumentException("SKU cannot be null.")
                }
                // Type and package checks run only for two or more SKUs. Each SKU's c() must equal
                // the first one's unless either value is play_pass_subs; for example, first subs
                // and next inapp throws, while first subs and next play_pass_subs passes.
                if((queue as ArrayList<SkuDetails>).size > 1){
                    val skuDetailsParams : SkuDetails = (queue as ArrayList<SkuDetails>)[0]
                    val hashCode : String = skuDetailsParams.c()
                    for(skuDetailsParams2 in queue as ArrayList<SkuDetails?>){
                        if(!hashCode.equals("play_pass_subs") && !skuDetailsParams2!!.c().equals("play_pass_subs") && !hashCode.equals(skuDetailsParams2.c())) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                    // The first SKU's package name is the reference, with the same play_pass_subs
                    // exemption as the type check.
                    val optString = skuDetailsParams.b.optString("packageName")
                    for(skuDetailsParams2 in queue as ArrayList<SkuDetails?>){
                        if(!hashCode.equals("play_pass_subs") && !skuDetailsParams2!!.c().equals("play_pass_subs") && !optString.equals(skuDetailsParams2.b.optString("packageName"))) {
                            throw IllegalArgumentException("All SKUs must have the same package name.")
                        }
                    }
                }
            }
            else{
                // Index 0 exists because hasProductDetailsList required a non-empty list; the null
                // check for each entry happens in the loop below.
                val skuDetailsParams : g_2? = (prefs as List<g_2?>)[0]

                for(index in 0 until (prefs as List<g_2?>).size){
                    val skuDetailsParams2 = (prefs as List<g_2?>)[index]
                    if(skuDetailsParams2==null){
                        throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                    }

                    // Entries after the first must match the first entry's a.d, unless the later
                    // entry's own a.d is play_pass_subs; a first entry of play_pass_subs does not
                    // exempt later ones here.
                    if(index != 0){
                        if(!skuDetailsParams2.a.d.equals(skuDetailsParams!!.a.d) && !skuDetailsParams2.a.d.equals("play_pass_subs")){
                            throw IllegalArgumentException("All products should have same ProductType.")
                        }
                    }
                }

                val hashCode = skuDetailsParams!!.a.b.optString("packageName")
                for (productParams in prefs as List<g_2>){
                    val skuDetailsParams3 = productParams.a
                    // Package names are compared only when neither the first entry nor the current
                    // one has a.d equal to play_pass_subs.
                    if(!skuDetailsParams.a.d.equals("play_pass_subs") && !skuDetailsParams3.d.equals("play_pass_subs")){
                        if(!hashCode.equals(skuDetailsParams3.b.optString("packageName"))){
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                }
            }
            val params = i_2()
        // params.a is true when the first entry of the list in use has a non-empty packageName.
        params.a = hasSkuDetailsList && !(queue as ArrayList<SkuDetails>)[0].b.optString("packageName").isEmpty() ||
            hasProductDetailsList && !(prefs as List<g_2>)[0].a.b.optString("packageName").isEmpty()
        // key and separator are cast to String, so on this path they must hold strings or null.
        params.b = this.key as String?
        params.c = this.separator as String?
            val callback = this.handler as h_2
            // Both strings tested are null, so num is 0 and isEmpty is false. The first check
            // cannot throw, and the second throws only when callback.n is false; the no-arg
            // constructor sets n to true.
            var num = if(TextUtils.isEmpty(null as String?) && TextUtils.isEmpty(null as String?)) 0 else 1
            val isEmpty : Boolean = !TextUtils.isEmpty(null as String?)
            if(num != 0 && isEmpty){
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if(!callback.n && num == 0 && !isEmpty){
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val replaceSkusProrationMode = c.m_2(null as Any?)
            replaceSkusProrationMode.c =null as String?
            replaceSkusProrationMode.a =0
            replaceSkusProrationMode.b = 0
            replaceSkusProrationMode.d=null as String?

            params.d=replaceSkusProrationMode
            // params.f gets a copy of queue, so later changes to queue do not reach it; a null
            // queue gives an empty list.
            params.f=if (queue as ArrayList<SkuDetails?>? != null) ArrayList(queue as ArrayList<SkuDetails?>) else ArrayList<Any?>()
            params.g=paused
            if (prefs as List<g_2>? != null) {
                productList = prefs as List<g_2>?
            }
            // params.e comes from prefs through zzai.zzj when prefs is non-null, and from
            // zzai.zzk() otherwise.
            params.e =(if (productList != null) zzai.zzj(productList) as Any? else zzai.zzk() as Any?)


            return params
        }
    fun readTrailers(flag: Boolean): xh.i0_2? {
        try {
            val call = queue
            // The codec's result gets this instance as its m field; a null result is returned as
            // is.
            val builder = (call as ci.d_2).h(flag)
            if (builder != null) {
                builder.m = this
            }
            return builder
        } catch (e: IOException) {
            // The failure is recorded on the finder and the connection, then rethrown unchanged.
            trackFailure(e)
            throw e
        }
    }

        fun removeItem(item: String): Boolean {
            // This locks the same deque that createInstance locks, so a removal cannot interleave
            // with loading.
            synchronized(queue as ArrayDeque<*>) {
                val remove = (queue as ArrayDeque<*>).remove(item)
                // Work is scheduled only when an item was actually removed and paused is false.
                // The return value tells whether the item was present.
                if (remove && !paused) {
                    (handler as Executor).execute(androidx.activity.m_2(this, 18))
                }
                return remove
            }
        }

    // Records the failure on the finder and on the codec's connection
    fun trackFailure(e: IOException) {
            val finder: bi.e_2 = this.prefs as bi.e_2
            finder.c(e)
            val selectedRouteConnection = (queue as ci.d_2).a()
            val call = key as bi.i_2
            // The connection's fields are read and changed under its own monitor.
            synchronized(selectedRouteConnection) {
                if (e is ei.e0_2) {
                    // REFUSED_STREAM marks the connection only on a repeated refusal: n goes from
                    // 0 to 1 on the first refusal (not marked) and from 1 to 2 on the second
                    // (marked). Any other stream error marks it, unless the code is CANCEL and
                    // call.M is true.
                    val markFailed = if (e.n == ei.b_2.REFUSED_STREAM) {
                        ++selectedRouteConnection.n > 1
                    } else {
                        e.n != ei.b_2.CANCEL || !call.M
                    }
                    if (markFailed) {
                        selectedRouteConnection.j = true
                        selectedRouteConnection.l++
                    }
                } else if (selectedRouteConnection.g == null || e is ei.a_2) {
                    selectedRouteConnection.j = true
                    if (selectedRouteConnection.m == 0) {
                        bi.k_2.d(call.n, selectedRouteConnection.b, e)
                        selectedRouteConnection.l++
                    }
                }
            }
        }

    fun releaseCall() {
        val eventListener = separator as z3.b_2
        val call = key as bi.i_2
    }

    companion object {

        @JvmStatic
        fun throwNullArgument(i: Int): Nothing {
            // Indices 4 to 7 describe a null return and take two format arguments. Every other
            // index describes a null constructor argument and takes three, the last being <init>.
            val s = if (i != 4 && i != 5 && i != 6 && i != 7)
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else
                "@NotNull method %s.%s must not return null"
            val os = arrayOfNulls<Any>(if (i != 4 && i != 5 && i != 6 && i != 7) 3 else 2)
            // os[0] names the parameter, or the class for return errors; index 0 and any unlisted
            // index fall through to returnType.
            when (i) {
                1 -> os[0] = "valueParameters"
                2 -> os[0] = "typeParameters"
                3 -> os[0] = "signatureErrors"
                4, 5, 6, 7 -> os[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
                else -> os[0] = "returnType"
            }
            when (i) {
                4 -> os[1] = "getReturnType"
                5 -> os[1] = "getValueParameters"
                6 -> os[1] = "getTypeParameters"
                7 -> os[1] = "getErrors"
                else -> os[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
            }
            if (i != 4 && i != 5 && i != 6 && i != 7) {
                os[2] = "<init>"
            }
            val s1 = String.format(s, *os)
            // Example: i = 3 gives IllegalArgumentException "Argument for @NotNull parameter
            // 'signatureErrors' of ...$PropagatedSignature.<init> must not be null", and i = 5
            // gives IllegalStateException naming getValueParameters.
            throw if (i != 4 && i != 5 && i != 6 && i != 7) IllegalArgumentException(s1) else IllegalStateException(s1)
        }

        @JvmStatic
        fun createInstance(preferences: SharedPreferences, executor: Executor): BillingFlowBuilder {
            val builder = BillingFlowBuilder(preferences, executor)
            // The deque is cleared and refilled under its own lock, the same lock that removeItem
            // takes.
            synchronized(builder.queue as ArrayDeque<Any?>) {
                (builder.queue as ArrayDeque<Any?>).clear()
                val string = (builder.prefs as SharedPreferences).getString(builder.key as String, "")
                // The stored string is parsed only if it contains the separator, so a lone item
                // such as "a" loads nothing, while "a,b" loads a and b. The separator is used as a
                // regular expression, and a comma matches itself literally.
                if (!TextUtils.isEmpty(string) && string!!.contains(builder.separator as String)) {
                    val ss = string.split(Regex(builder.separator as String))
                    if (ss.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (s in ss) {
                        // Empty pieces are skipped, such as the one after a trailing separator.
                        if (!TextUtils.isEmpty(s)) {
                            (builder.queue as ArrayDeque<Any?>).add(s)
                        }
                    }
                }
                return builder
            }
        }
    }
    }
