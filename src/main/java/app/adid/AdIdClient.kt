/*
 * Looks up the device advertising id by binding to the identifier service, querying it over binder
 * transactions, and saving the id on the shared companion instance. fetchAdId blocks its caller
 * while it binds, waits for the connection to hand over a binder, queries it, then unbinds. The
 * cache and ad-listener overrides only return the stored field or do nothing.
 */
package app.adid

import android.content.Context
import android.content.Intent
import android.os.IInterface
import android.os.Parcel
import android.util.Log
import app.sqlite.NativeCache
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import statements.Statement
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Implements the ad id client
 */
class AdIdClient : NativeCache, LoadAdEveryLayerListener {

    /**
     * Plain field exposed to Java without accessors; fetchAdId overwrites it on the shared
     * instance, and it can stay null if the lookup fails.
     */
    @JvmField
    var adId: String? = null

    constructor(query: String) {
        adId = query
    }

    constructor(value: String?, flags: Int) {
        adId = value
    }

    constructor()

    override fun getAdId(): String? {
        return adId
    }

    companion object {

        /**
         * Binds to the advertising id service and stores the id in [shared]
         */
        fun fetchAdId(context: Context) {
            // Results go to the companion singleton, so callers read AdIdClient.shared.adId once
            // this returns.
            val shared = AdIdClient.shared
            val connection: AdIdServiceConnection = AdIdServiceConnection()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")
            var status = false
            try {
                // If binding throws or returns false, status stays false, so the query is skipped
                // and no unbind is attempted.
                status = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                Log.e(
                    "CustomID",
                    "Couldn't bind to identifier service intent"
                )
                e.printStackTrace()
            }

            try {
                if(status) {

                    // connection started
                    // now wait for the result
                    if (connection.used) {
                        throw IllegalStateException("Cannot call more than once")
                    }
                    // Marked before waiting, so a second wait on this same connection object
                    // throws instead of polling again.
                    connection.used = true
                    var id: String?
                    val service: AdvertisingIdService = connection.binders.poll(
                        8000L,
                        TimeUnit.MILLISECONDS
                    )?.let { binder ->
                        var id: AdvertisingIdService
                        // The poll above blocks up to 8000 ms and a null result becomes
                        // TimeoutException; an in-process implementation is used directly,
                        // otherwise the binder is wrapped in a proxy.
                        val queryLocalInterface: IInterface? =
                            binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        id =
                            if (queryLocalInterface is AdvertisingIdService) queryLocalInterface else {
                                AdvertisingIdServiceProxy(binder)
                            }
                        id
                    } ?: throw TimeoutException("Timed out service connection")

                    // now use the service to get the info
                    val proxy = service as AdvertisingIdServiceProxy
                    // Parcels come from a pool and are recycled in finally, so they are returned
                    // even when transact or readException throws.
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        proxy.remote.transact(1, data, reply, 0)
                        // Rethrows any exception the service reported before the string payload is
                        // read.
                        reply.readException()
                        id = reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                    // A null string in the reply is stored as is, replacing any earlier id.
                    shared.adId = id

                    // get limit ad tracking
                    val trackingData = Parcel.obtain()
                    val trackingReply = Parcel.obtain()
                    try {
                        trackingData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        trackingData.writeInt(1)
                        proxy.remote.transact(2, trackingData, trackingReply, 0)
                        trackingReply.readException()
                        trackingReply.readInt()
                    } finally {
                        trackingReply.recycle()
                        trackingData.recycle()
                    }
                }
            }
            catch (ex: Throwable) {
                // Catches the timeout, the proxy cast and remote errors, so nothing propagates;
                // shared.adId keeps its prior value if the failure came before it was set.
                Log.e("CustomID", "Couldn't get advertising info")
                ex.printStackTrace()
            }
            finally {
                if(status) {
                    // Runs only when binding succeeded, because unbinding a connection that was
                    // never registered throws.
                    context.unbindService(connection)
                }
            }
        }

        val shared =
            AdIdClient()
    }

    override fun evaluate(statement: Statement) {

    }

    /**
     * This and the other listener callbacks below have empty bodies, so load events sent to this
     * object are ignored.
     */
    override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {

    }

    override fun onBiddingStart(tpAdInfo: TPAdInfo?) {

    }

    override fun onAdStartLoad(s: String?) {

    }

    override fun oneLayerLoadStart(tpAdInfo: TPAdInfo?) {

    }

    override fun oneLayerLoaded(tpAdInfo: TPAdInfo?) {

    }

    override fun oneLayerLoadFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {

    }

    override fun onAdAllLoaded(b: Boolean) {
    }

    override fun onAdIsLoading(s: String?) {

    }

}
