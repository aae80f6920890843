// Stand-in for a Firebase Messaging internal (not served): the pending handling of one message
// intent (a) and the task completed when it is done (b). Not the real SDK.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public d0_2(Intent intent) {
        this.a = intent;
    }
}
