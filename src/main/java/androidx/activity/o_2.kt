/*
 * Carries a request code v, a target u and a payload w. n picks which call receives them when the
 * runnable runs. Codes 2 and 3 and the default simply forward v and w. Code 0 routes a result to
 * its registered callback by key, and code 1 reports an intent-sender failure as a result.
 */
package androidx.activity

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

class o_2(@JvmField val v: Int, @JvmField val u: Any, @JvmField val w: Any?, @JvmField val n: Int) : Runnable {
    override fun run() {
        when (n) {
            0 -> {
                val me = u as p_2
                val ee = w as d.a_2
                val result = ee.u
                val key = me.a.get(v) as String?
                if (key != null) {
                    val entry = me.e[key] as c.f_2?
                    val cb = entry?.a

                    // When no callback is registered, the result is stored in f under the key for
                    // later pickup. When a callback exists, it is delivered only if the key was
                    // still in d, so each pending key gets it at most once.
                    if (cb == null) {
                        me.g.remove(key)
                        me.f[key] = result
                    } else {
                        val handler = cb
                        if (me.d.remove(key)) {
                            handler.b(result)
                        }
                    }
                }
            }
            // Reports result code 0 with an intent whose extra holds the thrown
            // SendIntentException.
            1 -> (u as p_2).a(v, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", w as IntentSender.SendIntentException))
            2 -> (u as m.u_2).onGreatestScrollPercentageIncreased(v, w as Bundle?)
            3 -> (u as g2.a_2).c.g(v, w)
            else -> (u as g2.c_2).g(v, w)
        }
    }
}
