/*
 * Pairs with MultiTypeDispatcher as a kind-switched implementation of many callbacks, and supplies
 * the row mapping for the transport-context query built there: kind 5 turns each cursor row into a
 * ContextInfo. Other branches raise a database-open timeout, step a cursor, pick document part
 * types, and parse report JSON objects into ThreadRecord or ReportFile. onComplete sends task
 * results either to preference storage and the token service or to remote-config handling. For
 * thread frames, kind 11 passes a MultiTypeDispatcher(12) to parseArray, and that instance's
 * readJson falls through to parseObject.
 */
package app.callbacks2

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader

import com.android.billingclient.api.BillingResult as BillingOutcome
import app.billing.BillingSetupListener
import app.components.RegistrarProcessor
import app.consumers.ValueCallback
import app.docparts.DocumentPart
import app.docparts.PackagePartFactory
import app.docparts.PartFactory
import app.events.EventCallback
import app.locking.LockTimeoutException
import app.outcomes.Outcome
import app.packaging.PartSource
import app.parts.BlankPart
import app.parts.ContentPart
import app.parts.DefaultPart
import app.parts.DraftPart
import app.parts.LinkedPart
import app.parts.SharedPart
import app.persistence.StoreFunction
import app.platform.VersionExtractor
import app.priorities.PriorityMapping
import app.report.ReportFile
import app.report.ThreadRecord
import app.reportjson.JsonObjectParser
import app.reportjson.ReportJsonTransform
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import com.ai.language.open.translate.push.FirebaseCMService as TokenSync
import app.transport.ContextInfo

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar

/** Shared callback implementation; [kind] selects what each callback does. */
class MultiTypeHandler(val kind: Int):
    StoreFunction,
    VersionExtractor,
    RegistrarProcessor,
    JsonObjectParser,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    EventCallback,
    ValueCallback,
    PartFactory,
    PackagePartFactory,
    OnCompleteListener<Any?>
{

    override fun apply(input: Any?): Any? = when(kind){
    // Kind 5 walks the cursor from its current position to the end and builds one ContextInfo per
    // row, reading columns by index to match the SELECT in MultiTypeDispatcher kind 4. An empty
    // cursor yields an empty list.
    5-> (input as Cursor).let{
    val str: MutableList<Any?>
            str = mutableListOf<Any?>()
    while (it.moveToNext()) {
        str.add(
            ContextInfo.builder().run {
                setBackendName(it.getString(1))
                setPriority(PriorityMapping.fromValue(it.getInt(2)))
                val string = it.getString(3)
                // A null extras column stays null; otherwise it is decoded with Base64 flags 0,
                // the DEFAULT mode.
                extras = if (string == null) null else Base64.decode(string, 0)
                build()
            })
    }
    str
    }
    // Kind 4 wraps the given Throwable; a non-Throwable input makes the cast throw
    // ClassCastException instead.
    4-> throw LockTimeoutException("Timed out while trying to open db.", input as Throwable)
    // Kind 6 advances the cursor one row and returns whether that row exists.
    6 -> (input as Cursor).moveToNext()


    else->{
        // Any other kind ignores input and returns Outcome.DEFAULT.
        Outcome.DEFAULT
    }
}

    override   fun onEvent() {
    }

    override   fun extract(context: Context): String {
        // Gives minSdkVersion as text, or an empty string when the application info is null, for
        // every kind.
        return context.getApplicationInfo()?.minSdkVersion?.toString().orEmpty()
}

fun onBillingResult(billingResult: BillingOutcome) {
        val responseCode = billingResult.responseCode
}
    override   fun getComponents(
		registrar: ComponentRegistrar,
	): List<Any?>  {
        // Returns the registrar's component list as it is, for every kind.
        return registrar.components
    }
override   fun onComplete(task: Task<Any?>) {
        // Kinds 0 and 1 run identical code, as do kind 2 and the default: only kinds 0 and 1
        // handle the token, and all others pass the task to RemoteConfigDefaults.
        when(kind){
            0->task.run{
                // On success the string result, which may be null, is saved under the fixed
                // preference key first and then passed to updateToken with null turned into an
                // empty string; a failed task does nothing.
                if(isSuccessful){
                    (result as String?).run{
                        PrefStore.save(this, "iPqKjmZhTG")
                        TokenSync.updateToken(this.orEmpty())
                    }

                }
            }
            2-> {
                RemoteConfigDefaults.applyRemoteConfig(task)
            }
            1-> task.run{
                if(isSuccessful){
                    (result as String?).run{
                        PrefStore.save(this, "iPqKjmZhTG")
                        TokenSync.updateToken(this.orEmpty())
                    }

                }
            }
            else -> RemoteConfigDefaults.applyRemoteConfig(task)
        }


}

    /**
     * Only kinds 21 and 19 pick other part types; 22, 24 and every unlisted kind wrap the source
     * in SharedPart.
     */
    override   fun createParser(part: PartSource?): DocumentPart =  when(kind){
        21-> LinkedPart(part)
        19->ContentPart(part)
        22->SharedPart(part)
        24-> SharedPart(part)

        else ->SharedPart(part)
}

    /**
     * Kinds 18, 20 and 25 get BlankPart, DraftPart and DefaultPart; every other kind, listed or
     * not, gets SharedPart.
     */
    override  fun newParser(): DocumentPart = when(kind){
        18-> BlankPart()
        20->DraftPart()
        23->SharedPart()
        25->DefaultPart()
        26->SharedPart()
        28->SharedPart()
        else-> SharedPart()
}
    /**
     * Ignores the task and returns -1 for every kind.
     */
    override  fun then(task: Task<Any?>): Any? =
        -1



    override fun then(`object`: Any?) : Task<Any?> =
        Tasks.forResult(null)

    override   fun readJson(reader: JsonReader): Any? {
        return when(kind){

            // Kind 11 builds a ThreadRecord and skips unknown keys. If fields are missing after
            // endObject, the error lists them, so an object holding only name gives "Missing
            // required properties: importance frames".
            11->{
                var name: String? = null
                var importance: Int? = null
                var frames: List<*>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            when (nextName) {
                "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                "importance" -> importance = reader.nextInt()
                "frames" -> frames = ReportJsonTransform.parseArray(reader, MultiTypeDispatcher(12)) ?: throw NullPointerException("Null frames")

                else -> reader.skipValue()
            }}
        reader.endObject()
val string = (if (name == null) " name" else "") + (if (importance == null) " importance" else "") + (if (frames == null) " frames" else "")
if (string.isEmpty()) {
       // The !! checks hold because the missing-name string is empty only when all three values
       // were read.
       ThreadRecord(name!!, importance!!.toInt(), frames!!)
    } else {
        throw IllegalStateException("Missing required properties:".plus(string))
    }
}
            // Kind 9 builds a ReportFile, decoding the contents string with Base64 flags 2, the
            // NO_WRAP mode, and reports any missing field the same way as kind 11.
            9->{
                var filename: String? = null
                var contents: ByteArray? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }}
                reader.endObject()


                ((if(filename==null)" filename" else "")+ (if(contents==null)" contents" else "")).run{
                if(isEmpty()){
                    ReportFile(filename!!, contents!!)}
                else {throw  IllegalStateException("Missing required properties:$this")}}
            }

            // Kind 10 delegates to parseEntry, and every unlisted kind delegates to parseObject.
            10-> ReportJsonTransform.parseEntry(reader)
            else -> ReportJsonTransform.parseObject(reader)
}
}}
