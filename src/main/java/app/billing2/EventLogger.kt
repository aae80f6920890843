/*
 * Reuses one target object and one failed flag for unrelated jobs, and the constructor used
 * decides what target holds, so each method works only on a matching instance. zza() reads target
 * as a zzou and uses failed to choose thick or thin when building a zztr. dispatch() treats target
 * as a Handler and failed as a busy flag. log() treats target as the transport set up by the
 * Context constructor and failed as a setup failure. readLine2() reads target as a BufferedReader,
 * with failed choosing manual line splitting.
 */
package app.billing2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.mlkit_vision_text_common.zzot
import com.google.android.gms.internal.mlkit_vision_text_common.zzou
import com.google.android.gms.internal.mlkit_vision_text_common.zzow
import com.google.android.gms.internal.mlkit_vision_text_common.zzru
import com.google.android.gms.internal.mlkit_vision_text_common.zztr
import com.google.android.gms.internal.mlkit_vision_text_common.zzub
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhl
import x5.g0_2
import x5.j0_2
import java.io.BufferedReader
import java.io.IOException

class EventLogger : zzub {
    val target: Any?
    var failed: Boolean = false

    constructor(){
        val v = Handler(Looper.getMainLooper(), j0_2())
        this.failed = false
        this.target = v

    }
    constructor(target: Any?, failed: Boolean){
        this.target = target
        this.failed = failed
    }
    constructor(failed: Boolean, b: zzou){
        this.failed = failed
        this.target = b
    }

    override fun zza(): zztr {
        val zzow = zzow()
        // failed set to true selects TYPE_THICK, and false selects TYPE_THIN.
        val thickGfx: zzot = if (this.failed) zzot.TYPE_THICK else zzot.TYPE_THIN
        val clientInfo = this.target as zzou

        zzow.zze(thickGfx)

        val zzru = zzru()
        zzru.zzb(clientInfo)
        zzow.zzg(zzru.zzc())

        return zzuf.zzf(zzow)
    }


    // Runs the task right away unless a task is already running or posting is requested
    @Synchronized
    fun dispatch(task: g0_2, postToHandler: Boolean) {
        // A posted task goes to the handler as message code 1 with the task as its payload, to be
        // handled later on the handler's looper.
        if (failed || postToHandler) {
            (this.target as Handler).obtainMessage(1, task).sendToTarget()
            return
        }
        // failed stays set while task.b() runs, so a dispatch made from inside the task is posted
        // instead of run nested.
        failed = true

        task.b()
        failed =false
        return
    }


    fun log(eventToLog: zzhl) {
        var message = "logging failed."
        if(failed==false) {
            try {
                val byImport = target as l8.t_2
                byImport.b(i8.a_2(eventToLog, i8.e_2.DEFAULT, null))
                // On success the method returns here; any Throwable from building or sending the
                // event falls through to the "logging failed." message.
                return
            }catch (th: Throwable){}
        }
        else {
            message= "Skipping logging since initialization failed."
        }
        zzb.zzl("BillingLogger", message)
    }




    constructor(context: Context) {
        var transport: Any? = null
        try {
            l8.v_2.b(context)
            val byRuntimeGen = l8.v_2.a()

            transport = byRuntimeGen.c(j8.a_2.e).a(
                "PLAY_BILLING_LIBRARY", i8.c_2("proto"), q9.e_2.y)
            this.failed = false

        } catch (th: Throwable) {
            // Any Throwable during setup leaves target null and failed true, so log() only reports
            // that it skipped logging.
            failed =true
        }
        target = transport
    }

    constructor(descriptors: List<*>, failed: Boolean) {
        this.target = descriptors
        this.failed = failed
    }

    @Throws(IOException::class)
    fun readLine2(): String? {
        var readChar: Int
        if (this.failed) {
            // Manual mode reads characters until end of stream or '\n' (10) and keeps any '\r'. An
            // empty line and end of stream both yield null: input "\n" returns null, where
            // readLine() would return an empty string.
            val sb = StringBuilder(1024)
            while (true) {
                val fromFile = (target as BufferedReader).read()
                readChar =fromFile
                if (readChar <= -1 || readChar == 10) {
                    break
                }
                sb.append(readChar.toChar())
            }
            return if (sb.length > 0) sb.toString() else null
        }

        return (target as BufferedReader).readLine()
    }

}
