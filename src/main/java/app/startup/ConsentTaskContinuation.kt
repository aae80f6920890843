/*
 * Implements both Play services task continuation interfaces, and the constructor used decides
 * which then applies. The client and container form always has flag true: under a lock on the
 * client, it stores a finished task holding the container, then returns one. The Context and
 * Intent form looks at the Int result of the task.
 */
package app.startup

import android.content.Context
import android.content.Intent
import app.callbacks2.MultiTypeDispatcher
import app.executors.MultiTypeExecutor
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConsentTaskContinuation private constructor(val first: Any, val second: Any, val flag: Boolean) : Continuation<Any, Any>, SuccessContinuation<Any, Any> {
    constructor(client: ob.d_2, container: ob.e_2) : this(client, container, true)
    constructor(context: Context, intent: Intent, flag: Boolean) : this(context as Any, intent as Any, flag)

    override fun then(result: Any?): Task<Any> {
        val client = first as ob.d_2
        val storeResult = flag
        val container = second as ob.e_2
        if (storeResult) {
            synchronized(client) {
                client.c = Tasks.forResult(container)
            }
        }
        return Tasks.forResult(container)
    }

    override fun then(task: Task<Any>): Any {
        val context = first as Context
        val intent = second as Intent
        // On Android O and later, result code 402 swaps in a follow-up task. Otherwise the
        // original task is returned. The task must have succeeded with an Int.
        if (PlatformVersion.isAtLeastO()) {
            val resultCode = task.result as Int
            if (resultCode == 402) {
                return com.google.firebase.messaging.h_2.a(context, intent, flag)
                    .continueWith(MultiTypeExecutor(15), MultiTypeDispatcher(13))
            }
        }
        return task
    }
}
