// A stand-in for Play Billing's internal helper zzb, not the real SDK: reads the response code an
// intent carries and logs a warning.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** The RESPONSE_CODE extra of the intent (6 = ERROR when there is none). */
    public static int zzc(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            return 6;
        }
        Object code = intent.getExtras().get("RESPONSE_CODE");
        return code instanceof Integer ? (Integer) code : 6;
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
