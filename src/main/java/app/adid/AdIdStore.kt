package app.adid

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.analytics.ConsumerTask
import app.analytics.SyncResultHandler
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ui.AppPreferences
import app.launcher.CoroutineLauncher
import device.DeviceIds
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers

/**
 * Offers simple ad id API
 */
object AdIdStore {

    /**
     * Only the caller whose compareAndSet succeeds runs init. Other callers just queue their
     * callback.
     */
    private val initInProgress = AtomicBoolean(false)
    /**
     * Holds ConsumerTask entries and is guarded by synchronized(pendingCallbacks).
     */
    private val pendingCallbacks = LinkedList<Any>()
    /**
     * Volatile so a value cached on one thread is visible to others.
     */
    @Volatile
    private var cachedDud: String? = null


    // strips dashes and pads or cuts the id to a fixed length
    fun trimUuid(uuid: String): String {

        // ensure dashes are removed
        val withoutDashes = uuid.replace("-", "")

        // A dashed 36-char UUID leaves 32 chars, so missing is 0 and it is returned as is. "abc"
        // gets 29 zeros appended to reach 32. A 40-char input keeps its first 32 chars.
        val missing = 32 - withoutDashes.length

        return if (missing > 0) {

            val sb = StringBuilder(withoutDashes)
            repeat(missing) { sb.append('0') }
            sb.toString()

        } else if (missing < 0) {

            // too long
            withoutDashes.substring(0, 32)

        } else {
            withoutDashes
        }
    }

    // get the app dud, cached after the first valid read
    fun getDud(context: Context) : String? {

        // Only valid values are cached, so an invalid stored value is read again on every call.
        if(cachedDud == null) {

            // read it from storage
            val dud: String? = DeviceIds.readValue(context, "key_app_dud")
            if(DeviceIds.isValid(dud, false)) {
                cachedDud = dud
            }
        }

        return cachedDud
    }

    /**
     * A null dud is ignored. The write is skipped when preferences are disabled, and errors are
     * logged, not thrown.
     */
    fun storeDud(dud: String?) {
        // store the app dud
        if (dud != null) {
            try {
                if (!AppPreferences.isDisabled) {
                    val edit: SharedPreferences.Editor = AppPreferences.preferences.edit()
                    edit.putString("key_app_dud", dud)
                    edit.apply()
                    edit.commit()
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun readAdId(context: Context) : String {

        // Returns "" when preferences are disabled, the key is missing or the read fails. It never
        // returns null.
        var adId = ""

        try {

            if (!AppPreferences.isDisabled) {
                val sharedPreferences = AppPreferences.preferences
                val temp = sharedPreferences.getString("key_ad_id", "")
                if (temp != null) {
                    adId = temp
                }
            }

        }
        catch (ex: Throwable) {
            ex.printStackTrace()
        }

        return adId
    }

    fun notifyPending(dici: AdIdResult) {
        // this ensures that the info is supplied to any clients that are waiting
        synchronized(this.pendingCallbacks) {

            // The queue is drained under the lock, so callbacks run while it is held. A throwing
            // callback is logged and the rest still receive the result.
            while (pendingCallbacks.size > 0) {

                val r = pendingCallbacks.poll()

                if (r != null) {
                    try {
                        (r as ConsumerTask).accept(dici)
                    }
                    catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }
        }
    }


    fun register(context: Application, callback: ConsumerTask) {

        // add to callbacks
        synchronized(pendingCallbacks) {
            // The callback is added before the init check, so a caller arriving during init is
            // still drained by notifyPending.
            pendingCallbacks.add(callback)
        }

        // initialize device info
        if(initInProgress.compareAndSet(false, true)) {

            val adId = readAdId(context)
            var synchronousResult: AdIdResult? = null

            if (DeviceIds.isValid(adId, true)) {

                // try to get dud
                var dud = getDud(context)
                var bad = !DeviceIds.isValid(dud, false)

                if (bad) {
                    // derive the dud from the stored ad id
                    dud = trimUuid(adId)
                    storeDud(dud)
                    // Any non-empty trimmed value clears bad, without a second isValid check.
                    bad = TextUtils.isEmpty(dud)
                }

                if (!bad) {
                    synchronousResult = AdIdResult(dud)
                }

            } else {
                // try to detect app dud
                var dud = getDud(context)
                if (DeviceIds.isValid(dud, false)) {
                    // got it
                    synchronousResult = AdIdResult(dud)
                }
            }

            if(synchronousResult == null) {
                // we have not got an existing ad id
                // create a new one and then write it through to an adid result
                val producer = flow { val producer = this

                    var dud: String? = null

                    // service part
                    var id: String? = try {
                        // fetchAdId catches its own failures, so a failed fetch shows up as a null
                        // or stale shared.adId rather than reaching this catch.
                        AdIdClient.fetchAdId(context)
                        AdIdClient.shared.adId
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }

                    // verify
                    if (id == null || TextUtils.isEmpty(id)) {
                        // fall back to the device id
                        id = DeviceIds.readDeviceId(context)
                        // With id set to "", the isEmpty check below skips storing and dud stays
                        // null in the result.
                        if (id == null) {
                            id = ""
                        }
                    }

                    if (!TextUtils.isEmpty(id)) {

                        // validate id
                        if (DeviceIds.isValid(id, true)) {
                            // set as the dud
                            dud = getDud(context)
                            // An existing valid dud is kept. One is derived from the id only when
                            // none is stored.
                            if (!DeviceIds.isValid(dud, false)) {
                                // needs to be trimmed
                                dud = trimUuid(id)
                                // store it
                                storeDud(dud)
                            }
                        } else {
                            // invalid ad id: use a random one
                            id = UUID.randomUUID().toString()
                            // The ad id was just replaced with a random UUID. The dud comes from
                            // the device id, not from that UUID.
                            dud = DeviceIds.readDeviceId(context)
                            // store it
                            storeDud(dud)
                        }

                        // store adid
                        if (id != null) {
                            try {
                                if(!AppPreferences.isDisabled) {
                                    val sharedPreferences: SharedPreferences =
                                        AppPreferences.preferences
                                    val editor = sharedPreferences.edit()
                                    editor.putString("key_ad_id", id)
                                    editor.apply()
                                    editor.commit()
                                }
                            }catch (ex: Throwable) {
                                ex.printStackTrace()
                            }
                        }
                    }

                    // complete the flow
                    // with the relevant result
                    producer.emit(AdIdResult(dud))
                }

                // run the producer on a background dispatcher
                val result_flow = producer.flowOn(Dispatchers.IO)

                // collect the result in a coroutine
                var handler = SyncResultHandler.ADID_HANDLER
                // This path does not call notifyPending itself. The flow's result goes to
                // SyncResultHandler.
                CoroutineLauncher.launch(MainScope()) {
                    result_flow.collect(handler)
                }
            }
            else {
                // Clearing the flag lets a later register run init again and re-read the stored
                // values.
                initInProgress.set(false)
                // Notifying after clearing the flag drains any callback queued while init ran.
                notifyPending(synchronousResult)
            }
        }
    }
}
