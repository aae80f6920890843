/*
 * Routes many unrelated callback interfaces through one class, where the constructor's kind picks
 * the branch each override takes. apply either raises a lock-timeout error wrapping the given
 * throwable, or queries the transport_contexts rows that events reference and hands the cursor to
 * a MultiTypeHandler(5) for row mapping, or reports whether a cursor is non-empty. The part
 * factories, version extractor and JSON reader also switch on kind. The task continuations,
 * window-inset listener and fragment hook act the same for every kind, and the class keeps no
 * state of its own beyond kind.
 */
package app.callbacks2

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.view.View

import androidx.fragment.app.DialogFragment as s_2

import androidx.core.view.WindowInsetsCompat as AdConfigFlags
import androidx.core.view.OnApplyWindowInsetsListener as SyncScheduler

import app.consumers.ValueConsumer
import app.docparts.DocumentPart
import app.docparts.PackagePartFactory
import app.docparts.PartFactory
import app.events.EventCallback
import app.fragments.FragmentAttachListener
import app.locking.LockTimeoutException
import app.packaging.PartSource
import app.parts.ContentPart
import app.parts.DefaultPart
import app.parts.EmptyPart
import app.parts.LinkedPart
import app.parts.SharedPart
import app.persistence.StoreFunction
import app.persistence.ThemeStore
import app.platform.VersionExtractor
import app.report.ConfigResponse
import app.reportjson.JsonObjectParser
import app.reportjson.ReportJsonTransform
import app.translate.GuidePrompter
import app.streams.StreamPart

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Shared callback implementation; [kind] selects what each callback does. */
class MultiTypeDispatcher(val kind: Int):
    FragmentAttachListener,
    SyncScheduler,
    StoreFunction,
    VersionExtractor,
    JsonObjectParser,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    EventCallback,
    ValueConsumer,
    PartFactory,
    PackagePartFactory,
    okhttp3.logging.HttpLoggingInterceptor.Logger
{
    // Kinds other than 4 and 5 cast input to Cursor and return true only when its count is above
    // zero, so an empty cursor gives false.
    override fun apply(input: Any?): Any? = when(kind) {
        // Kind 5 requires input to be the causing Throwable; any other input makes the cast throw
        // ClassCastException instead.
        5 -> throw LockTimeoutException("Timed out while trying to acquire the lock.", input as Throwable)
        // Kind 4 uses DISTINCT so each transport context referenced by at least one event appears
        // once. MultiTypeHandler(5) reads columns 1, 2 and 3 by index, so the SELECT column order
        // must stay backend_name, priority, extras.
        4 -> ThemeStore.withCursor(
                (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                MultiTypeHandler(5)
            )

        else -> (input as Cursor).count > 0
    }

// Kinds 22 and 24 return the same SharedPart as the default branch, so only 18, 21 and 19 pick a
// different part type.
override fun newParser(): DocumentPart =  when(kind){
 18-> EmptyPart()
    22->SharedPart()
    24-> SharedPart()

    21-> LinkedPart()

    19-> ContentPart()
    else -> SharedPart()
}

    // Kinds 23, 25, 26 and 28 wrap the source in SharedPart; any unlisted kind gets DefaultPart,
    // which receives part even when it is null.
    override fun createParser(part: PartSource?): DocumentPart = when (kind){
   23 -> SharedPart(part)
   25 -> SharedPart(part)
   26 -> SharedPart(part)
   28 -> SharedPart(part)
    // Kind 20 is the only branch here that requires a non-null part: the !! throws
    // NullPointerException before StreamPart is built with 0 as its second argument.
    20 -> StreamPart(part!!.content(), 0)
    else -> DefaultPart(part)
}

    // Kind 7 gives the target SDK level as text, such as "34". Every other kind gives the
    // installer package name with spaces and slashes turned into underscores, so "a b/c" becomes
    // "a_b_c". Either path yields an empty string when the value is null.
    override fun extract(context: Context): String =  when (kind){
        7 ->  context.getApplicationInfo()?.targetSdkVersion?.toString().orEmpty()
        else -> context.getPackageManager().getInstallerPackageName(context.packageName)?.run{
            replace(' ', '_').replace('/', '_')
        }.orEmpty()
    }

override fun onApplyWindowInsets(
		view: View,
		insets: AdConfigFlags
	): AdConfigFlags {
        // Only the left and right sides of the selected inset type become padding; top and bottom
        // are forced to zero, and the insets are returned unchanged rather than consumed.
        val editInsets = insets.getInsets(7)

        view.setPadding(
            editInsets.left, 0,
            editInsets.right, 0
        )

        return insets
}
override   fun onFragmentAttached(fragment: s_2) {
        // Clears the shared GuidePrompter flag whenever any dialog fragment attaches, whatever the
        // kind.
        GuidePrompter.dialogShown = false
    }

    override   fun readJson(reader: JsonReader): Any? = when (kind){
        9->
        ReportJsonTransform.parseRecord(reader)
        // Kind 11 keeps only libraryName, arch and buildId and skips other keys. After endObject
        // the names of absent fields are joined in that check order, so missing arch and buildId
        // gives "Missing required properties: arch buildId".
        11-> reader.run{
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                beginObject()
                while (hasNext()) {
                    val key = nextName()
                    when (key) {
                        "libraryName" -> libraryName = nextString()
                            ?: throw NullPointerException("Null libraryName")

                        "arch" -> arch = nextString()
                            ?: throw NullPointerException("Null arch")

                        "buildId" -> buildId = nextString()
                            ?: throw NullPointerException("Null buildId")

                        else -> skipValue()
                    }
                }
                endObject()
                ((if (arch == null) " arch" else "") + (if (libraryName == null) " libraryName" else "") + (if (buildId == null) " buildId" else "")).let{ str->
                if (str.isEmpty()) {
                    // The !! checks hold because the missing-name string is empty only when all
                    // three values were read.
                    ConfigResponse(arch!!, libraryName!!, buildId!!)
                } else {
                    throw IllegalStateException("Missing required properties:$str")
                }}

            }
        10-> ReportJsonTransform.parseEntry(reader)

        else -> ReportJsonTransform.parseObject(reader)
}

    // Ignores the task and yields the constant 403 for every kind.
    override fun then(task: Task<Any?>): Any? =
        403

    // Completes at once with an already-finished task holding null, whatever the input.
    override fun then(`object`: Any?): Task<Any?> =
        Tasks.forResult(null)

    override fun onEvent() {
    }

    override fun accept(value: Any?) {
    }

    // Kind 15: the bid client's HTTP log (HttpLoggingInterceptor's sink), written as its default logger does.
    override fun log(message: String) {
        okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT.log(message)
    }
}
