/*
 * A ServiceConnection whose behaviour depends on a constructor flag: kind 0 ignores the
 * connection, and any other kind turns the bound binder into a billing service interface through a
 * reflective asInterface call and stores it in the static AdLoadState.billingService for other
 * code to read.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.n_2;

import java.util.HashSet;

import app.billing.AdLoadState;
import app.billing.SignInHandlerJob;

public final class BillingServiceConnection implements ServiceConnection {
    public final int kind;

    public BillingServiceConnection(int i) {
        this.kind = i;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Only 0 is special here, so kinds 1, 2 and so on all take the billing path.
        switch (this.kind) {
            case 0:
                return;
            default:
                HashSet set = n_2.a;
                com.facebook.applinks.b_2.z();
                // Resolve the billing service interface from the binder via reflection
                AdLoadState.billingService = SignInHandlerJob.invokeMethod(n_2.h, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, new Object[]{iBinder});
                return;
        }
    }

    /**
     * Nothing is done on disconnect, so AdLoadState.billingService keeps the last interface after
     * the service goes away.
     */
    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
