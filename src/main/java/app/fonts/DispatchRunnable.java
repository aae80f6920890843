/*
 * Packs many unrelated small tasks into one Runnable. run picks the task by mode and reads its
 * inputs from three untyped slots whose meaning changes with the mode. Modes 0 to 12 cover
 * typeface delivery, running a Callable and posting its result through a Handler as a mode 1
 * instance, starting and finishing work, constraint tracking, crash report sending with backoff,
 * and window and event tasks. Any other mode looks up a device identifier ("oaid"): third names
 * the manufacturer, first is the Context and second the OaidCallback, and the lookup ends in the
 * listener's deliver or fail, or in onFailure.
 */
package app.fonts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.work.impl.WorkDatabase;
import androidx.work.n_2;
import androidx.work.o_2;

import com.facebook.c0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.s_2;

import specs.SyncHelper;

import futures.SignInHandlerJob;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import workers.ExecutionCallback;
import workers.ToastHelper;
import workers.WorkLauncher;

import oaid.DeviceIdService;
import oaid.OaidCallback;
import oaid.OpenIdInterface;
import oaid.OpenIdProxy;

import app.support.CompatHelper;
import app.adid.binding.AccessibilityDelegateAdapter;
import ads.ClickTracker;
import callbacks.TypefaceRequest;
import concurrent.PendingResult;
import crashes.CrashReport;
import errors.ModelException;
import identifiers.TranslatorOptionsBuilder;
import listeners.AnimationEndListener;
import ml.ModelLoader;
import registry.ModelRegistry;
import reports.ReportQueue;
import scheduling.ConstraintScheduler;
import services.IdServiceConnection;
import validation.Checks;

public final class DispatchRunnable implements Runnable {
    /**
     * Each mode casts these slots to the types it expects, so pairing a mode with the wrong
     * payload fails with ClassCastException inside run.
     */
    public final Object third;
    public final Object second;
    public final Object first;
    /**
     * Selects the branch in run; values from 0 to 12 have their own cases and anything else runs
     * the identifier lookup.
     */
    public int mode;

    public DispatchRunnable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;

    }

    /**
     * Fills the same slots with the parameters reordered as second, third, first; flag is ignored.
     */
    public DispatchRunnable(Object second, Object third, Object first, int mode, int flag) {
        this.mode = mode;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Crash report job: first is the queue, second the report, third the completion source, and
     * mode is 11.
     */
    public DispatchRunnable(ReportQueue queue, CrashReport report, TaskCompletionSource taskCompletionSource) {
        this(queue, report, taskCompletionSource, 11);

    }


    @Override
    public final void run() {
        switch (mode) {
            default: {
                // second is the OaidCallback; the listener wraps this runnable and carries results
                // back through deliver and fail.
                Object callbackTarget = this.second;
                AnimationEndListener listener = new AnimationEndListener(this, 2);
                // Starts at 2, so the one recognised string handled by a bare break shares the
                // provider path of vendor 1.
                int vendor = 2;
                String id = null;
                Throwable failure;
                lookup: {
                    try {
                        // A null manufacturer string makes the switch throw NullPointerException;
                        // the catch turns it into a failure that reaches onFailure at the end.
                        switch ((String) this.third) {
                            case "LENOVO":
                                vendor = 5;
                                break;
                            case "SAMSUNG":
                                vendor = 4;
                                break;
                            case "ONEPLUS":
                                break;
                            case "ASUS":
                                vendor = 0;
                                break;
                            case "OPPO":
                                vendor = 1;
                                break;
                            case "MEIZU":
                                vendor = 7;
                                break;
                            case "MOTOLORA":
                                vendor = 6;
                                break;
                            case "HUAWEI":
                                vendor = 3;
                                break;
                            default:
                                // Unlisted strings give -1, which the vendor switch sends straight
                                // to onFailure.
                                vendor = -1;
                                break;
                        }
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break lookup;
                    }
                    Object target = this.first;
                    try {
                        TranslatorOptionsBuilder provider;
                        // Vendors map to provider modes: 0 to 8, 1 and 2 to 9, 4 to 10, and 5 and
                        // 6 to 7. Vendors 3 and 7 are handled inline and return on their own.
                        switch (vendor) {
                            case 0: {
                                Context context = (Context) target;
                                provider = new TranslatorOptionsBuilder(context, 8);
                                break;
                            }
                            case 1:
                            case 2: {
                                Context context = (Context) target;
                                provider = new TranslatorOptionsBuilder(context, 9);
                                break;
                            }
                            case 3: {
                                Context context = (Context) target;
                                // The listener is handed to the helper and run returns; results
                                // come back only through the listener.
                                s_2 huaweiHelper = new s_2(context);
                                huaweiHelper.d = listener;
                                huaweiHelper.a();
                                return;
                            }
                            case 4: {
                                Context context = (Context) target;
                                provider = new TranslatorOptionsBuilder(context, 10);
                                break;
                            }
                            case 5:
                            case 6: {
                                Context context = (Context) target;
                                provider = new TranslatorOptionsBuilder(context, 7);
                                break;
                            }
                            case 7: {
                                Context context = (Context) target;
                                try {
                                    // A missing package is only printed; the content query below
                                    // still runs.
                                    context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                                ContentResolver contentResolver = context.getContentResolver();
                                String message = "Empty";
                                try {
                                    // The id name is passed as the selection argument, and the
                                    // "value" column is read only when its index is above 0.
                                    Cursor cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
                                    try {
                                        if (cursor != null && !cursor.isClosed()) {
                                            cursor.moveToFirst();
                                            int columnIndex = cursor.getColumnIndex("value");
                                            if (columnIndex > 0) {
                                                id = cursor.getString(columnIndex);
                                            }
                                        }
                                        // deliver runs whenever the query returns without
                                        // throwing, even with a null id, so an empty id reaches
                                        // both deliver and the fail below.
                                        listener.deliver(false, id);
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    // A thrown query replaces the default "Empty" message with the
                                    // exception's message.
                                    message = throwable.getMessage();
                                }
                                if (TextUtils.isEmpty(id)) {
                                    listener.fail(message);
                                }
                                return;
                            }
                            // Vendor -1 reports failure at once. If the callback is null, the call
                            // throws into the outer catch, which null-checks it before calling
                            // onFailure.
                            default:
                                ((OaidCallback) callbackTarget).onFailure("TradPlus get oaid failded");
                                return;
                        }
                        // The builder's mode selects the binding protocol; connection is passed to
                        // bindService, and result is read as a service, a blocking queue or a
                        // proxy depending on the mode.
                        int providerMode = provider.mode;
                        String failureMessage = "Empty";
                        Object connection = provider.connection;
                        switch (providerMode) {
                            case 7:
                                try {
                                    Intent intent = new Intent();
                                    intent.setClassName("com.zui.deviceidservice",
                                            "com.zui.deviceidservice.DeviceidService");
                                    // When the bind succeeds and result holds a service, its id is
                                    // delivered; otherwise fail("Service unbind") runs.
                                    if (((Context) provider.context).bindService(intent, (IdServiceConnection) connection, 1)) {
                                        DeviceIdService service = (DeviceIdService) provider.result;
                                        if (service != null) {
                                            listener.deliver(false, service.getId());
                                            return;
                                        }
                                    }
                                    listener.fail("Service unbind");
                                    return;
                                } catch (Throwable throwable) {
                                    // Any exception during binding or reading the id reports its
                                    // message through fail.
                                    listener.fail(throwable.getMessage());
                                    return;
                                }
                            case 8: {
                                try {
                                    ((Context) provider.context).getPackageManager()
                                            .getPackageInfo("com.asus.msa.SupplementaryDID", 0);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setAction("com.asus.msa.action.ACCESS_DID");
                                intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                                        "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
                                if (((Context) provider.context).bindService(intent, (IdServiceConnection) connection, 1)) {
                                    Throwable bindFailure;
                                    try {
                                        // take() blocks this thread with no timeout until the
                                        // queue holds a binder.
                                        IBinder binder = (IBinder) ((LinkedBlockingQueue) provider.result).take();
                                        Parcel data = Parcel.obtain();
                                        Parcel reply = Parcel.obtain();
                                        try {
                                            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                                            // Sends the interface token with transaction code 3;
                                            // readException rethrows a remote failure, which is
                                            // only printed and leaves id null.
                                            binder.transact(3, data, reply, 0);
                                            reply.readException();
                                            id = reply.readString();
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                        // Parcels are recycled, then deliver runs even if id
                                        // stayed null.
                                        data.recycle();
                                        reply.recycle();
                                        listener.deliver(false, id);
                                        return;
                                    } catch (Exception exception) {
                                        bindFailure = exception;
                                    } catch (Throwable throwable) {
                                        bindFailure = throwable;
                                    }
                                    // A failed take replaces "Empty" with its own message; a
                                    // failed bind keeps "Empty".
                                    failureMessage = bindFailure.getMessage();
                                }
                                listener.fail(failureMessage);
                                return;
                            }
                            case 9: {
                                // On the main looper the lookup returns with no callback at all,
                                // because this path sleeps 3 seconds after binding.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.heytap.openid",
                                        "com.heytap.openid.IdentifyService"));
                                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                                if (((Context) provider.context).bindService(intent, (IdServiceConnection) connection, 1)) {
                                    try {
                                        // Waits 3 seconds for the connection before result is
                                        // checked; no further waiting follows.
                                        SystemClock.sleep(3000L);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                    if ((OpenIdInterface) provider.result != null) {
                                        String packageName = ((Context) provider.context).getPackageName();
                                        Signature[] signatures;
                                        try {
                                            // Reads this app's signing certificates; a failed
                                            // lookup leaves signatures null, and the hash then
                                            // stays null.
                                            signatures = ((Context) provider.context).getPackageManager()
                                                    .getPackageInfo(packageName, 64).signatures;
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            signatures = null;
                                        }
                                        String signatureHash;
                                        if (signatures != null && signatures.length > 0) {
                                            byte[] signatureBytes = signatures[0].toByteArray();
                                            try {
                                                MessageDigest digest = MessageDigest.getInstance("SHA1");
                                                if (digest != null) {
                                                    byte[] hashBytes = digest.digest(signatureBytes);
                                                    StringBuilder builder = new StringBuilder();
                                                    for (byte hashByte : hashBytes) {
                                                        // Each byte becomes two lowercase hex digits: OR-ing
                                                        // with 0x100 forces three digits and substring(1, 3)
                                                        // drops the leading 1, e.g. 0x0a gives "10a" then
                                                        // "0a", and -1 gives "1ff" then "ff".
                                                        builder.append(Integer.toHexString(hashByte & 0xff | 0x100)
                                                                .substring(1, 3));
                                                    }
                                                    signatureHash = builder.toString();
                                                } else {
                                                    signatureHash = null;
                                                }
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                                signatureHash = null;
                                            }
                                        } else {
                                            signatureHash = null;
                                        }
                                        OpenIdProxy proxy = (OpenIdProxy) provider.result;
                                        Parcel data = Parcel.obtain();
                                        Parcel reply = Parcel.obtain();
                                        try {
                                            // After the interface token, the request carries the
                                            // package name, the signature hash (possibly null) and
                                            // the "OUID" tag, sent with transaction code 1.
                                            data.writeInterfaceToken("com.heytap.openid.IOpenID");
                                            data.writeString(packageName);
                                            data.writeString(signatureHash);
                                            data.writeString("OUID");
                                            proxy.remote.transact(1, data, reply, 0);
                                            reply.readException();
                                            id = reply.readString();
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        } finally {
                                            // The finally block recycles both parcels even when
                                            // the transaction throws.
                                            data.recycle();
                                            reply.recycle();
                                        }
                                        // deliver runs with whatever id was read, null after a
                                        // failed transaction, and the empty check below may then
                                        // also call fail.
                                        listener.deliver(false, id);
                                    } else {
                                        // With no proxy, or with no binding, id is set to "" so
                                        // that only fail("Empty") runs.
                                        id = "";
                                    }
                                } else {
                                    id = "";
                                }
                                if (TextUtils.isEmpty(id)) {
                                    listener.fail("Empty");
                                }
                                return;
                            }
                            // Provider mode 10 (vendor 4) works like mode 8 but uses transaction
                            // code 1 and its own failure texts.
                            default: {
                                try {
                                    ((Context) provider.context).getPackageManager()
                                            .getPackageInfo("com.samsung.android.deviceidservice", 0);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setClassName("com.samsung.android.deviceidservice",
                                        "com.samsung.android.deviceidservice.DeviceIdService");
                                String message;
                                if (((Context) provider.context).bindService(intent, (IdServiceConnection) connection, 1)) {
                                    try {
                                        IBinder binder = (IBinder) ((LinkedBlockingQueue) provider.result).take();
                                        Parcel data = Parcel.obtain();
                                        Parcel reply = Parcel.obtain();
                                        try {
                                            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                                            binder.transact(1, data, reply, 0);
                                            reply.readException();
                                            id = reply.readString();
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                        reply.recycle();
                                        data.recycle();
                                        listener.deliver(false, id);
                                        return;
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                        message = throwable.getMessage();
                                    }
                                } else {
                                    // bindService returned false.
                                    message = "Service unbind.";
                                }
                                listener.fail(message);
                                return;
                            }
                        }
                    } catch (Throwable throwable) {
                        // Anything thrown while building a provider, or outside the inner catches,
                        // ends up here.
                        failure = throwable;
                    }
                }
                OaidCallback callback = (OaidCallback) callbackTarget;
                // When there is no callback, the failure is dropped.
                if (callback != null) {
                    callback.onFailure(failure.getMessage());
                }
            }
            break;
            case 12: {
                ModelLoader loader = (ModelLoader) this.second;
                Checks.verify(this.third);
                TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
                // getClass() makes a null loader throw NullPointerException, which escapes run
                // because it is outside the try.
                loader.getClass();
                try {
                    Object registry = ModelRegistry.instance;
                    throw null;
                }
                catch (RuntimeException exception) {
                    // Any RuntimeException from the try becomes a ModelException with code 13 on
                    // the completion source, so the waiting task fails instead of run throwing.
                    completionSource.setException(new ModelException(13, "Internal error has occurred when executing ML Kit tasks", exception));
                }
            }
            break;
            case 11: {
                ReportQueue queue = (ReportQueue) this.first;
                // Sends the report first, then resets the counter held in the queue's state to 0
                // before the wait is computed.
                queue.send((CrashReport) this.second, (TaskCompletionSource) this.third);
                ((AtomicInteger) queue.state.value).set(0);
                // The delay in ms is base raised to attempt, times 60000 / rate, capped at one
                // hour; e.g. rate 1, base 2 and attempt 3 give 2^3 * 60000 = 480000 ms (8
                // minutes), while a large attempt hits the 3600000 cap.
                double interval = 60000.0 / queue.rate;
                double attempt = queue.attempt();
                double delay = Math.min(3600000.0, Math.pow(queue.base, attempt) * interval);
                String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0));
                Log.isLoggable("FirebaseCrashlytics", 3);
                long sleepMillis = (long) delay;
                try {
                    // Blocks this thread for the whole delay; an interrupt ends the wait early and
                    // is swallowed.
                    Thread.sleep(sleepMillis);
                }
                catch (InterruptedException interruptedException) {}
            }
            break;
            case 10: {
                if ((View) this.third != null) {
                    ((ClickTracker) this.first).getClass();
                }
            }
            break;
            case 9: {
                HashSet sdkFlags = com.facebook.n_2.a;
                com.facebook.applinks.b_2.z();
                Context applicationContext = com.facebook.n_2.h;
                // A logger built on the shared context receives the Bundle from third and the
                // event name from second.
                com.facebook.appevents.k_2 eventLogger = new com.facebook.appevents.k_2(applicationContext, null);
                String eventName = (String) this.second;
                eventLogger.b((Bundle) this.third, eventName);
            }
            break;
            case 8: {
                try {
                    // Any failure, including a third that is not an Integer, is swallowed; a
                    // missing window skips the change.
                    Window window = ((Activity) this.second).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((Integer) this.third);
                    }
                }
                catch (Exception exception) {}
            }
            break;
            // Submits the work id in third, together with first, to the launcher's executor.
            case 7: {
                ((WorkLauncher) this.second).executor.submit((String) this.third, (c0_2) this.first);
            }
            break;
            case 6: {
                // Looks up the work spec by the id in third; nothing changes when the spec is
                // missing or has no constraints.
                SyncHelper spec = ((WorkDatabase) this.second).u().h((String) this.third);
                if (spec != null && spec.isConstrained()) {
                    Object lock = ((ConstraintScheduler) this.first).lock;
                    // The map, list and tracker are updated under one lock, so the tracker is
                    // replaced with the full constrained list that already holds the new spec.
                    synchronized (lock) {
                        ((ConstraintScheduler) this.first).specsById.put((String) this.third, spec);
                        ((ConstraintScheduler) this.first).constrainedSpecs.add(spec);
                        ConstraintScheduler scheduler = (ConstraintScheduler) this.first;
                        scheduler.tracker.replace(scheduler.constrainedSpecs);
                    }
                }
            }
            break;
            case 5: {
                String workName = (String) this.third;
                ToastHelper wrapper = (ToastHelper) this.first;
                // The finally block runs finish() on every exit, including the early returns for a
                // null result, success and cancellation.
                try {
                    Exception failure;
                    try {
                        n_2 result = (n_2) ((SignInHandlerJob) this.second).get();
                        // A null result is logged as a failure and leaves wrapper.result unset.
                        if (result == null) {
                            o_2.c().b(ToastHelper.TAG,
                                    String.format("%s returned a null result. Treating it as a failure.",
                                    wrapper.spec.name));
                            return;
                        }
                        o_2 logger = o_2.c();
                        String tag = ToastHelper.TAG;
                        String.format("%s returned a %s result.", wrapper.spec.name, result);
                        logger.a();
                        // Only a non-null result is stored on the wrapper.
                        wrapper.result = result;
                        return;
                    }
                    catch (CancellationException cancellationException) {
                        // Cancellation is logged separately and not as a failure.
                        o_2 logger = o_2.c();
                        String tag = ToastHelper.TAG;
                        String.format("%s was cancelled", workName);
                        logger.d(cancellationException);
                        return;
                    }
                    catch (InterruptedException interruptedException) {
                        failure = interruptedException;
                    }
                    catch (ExecutionException executionException) {
                        failure = executionException;
                    }
                    // Interrupted and execution failures are logged together with their cause.
                    o_2.c().b(ToastHelper.TAG, String.format("%s failed because it threw an exception/error", workName), failure);
                }
                finally {
                    wrapper.finish();
                }
            }
            break;
            case 4: {
                SignInHandlerJob resultFuture = (SignInHandlerJob) this.third;
                ToastHelper wrapper = (ToastHelper) this.first;
                try {
                    ((PendingResult) this.second).get();
                    o_2 logger = o_2.c();
                    String tag = ToastHelper.TAG;
                    String.format("Starting work for %s", wrapper.spec.name);
                    logger.a();
                    // The worker's future is kept on the wrapper and also chained into
                    // resultFuture, so resultFuture completes with the work's outcome.
                    wrapper.future = wrapper.worker.startWork();
                    resultFuture.setFuture(wrapper.future);
                }
                catch (Throwable throwable) {
                    resultFuture.setException(throwable);
                }
            }
            break;
            case 3: {
                // Defaults to true, so an interrupted or failed future still reports success; a
                // CancellationException is not caught and escapes run.
                boolean success = true;
                try {
                    success = (Boolean) ((PendingResult) this.first).get();
                }
                catch (InterruptedException | ExecutionException exception) {}
                ((ExecutionCallback) this.second).onExecuted((String) this.third, success);
            }
            break;
            case 2: {
                Object result = null;
                try {
                    // Runs the Callable on the calling thread; an exception leaves result null.
                    result = ((Callable) this.second).call();
                }
                catch (Exception exception) {}
                // Posts a mode 1 instance to the Handler, with the callback as second and the
                // result as third, so accept runs on the Handler's thread.
                AccessibilityDelegateAdapter callback = (AccessibilityDelegateAdapter) this.third;
                ((Handler) this.first).post(new DispatchRunnable(this, callback, result, 1));
            }
            break;
            // Hands third to the callback; this is the second half of mode 2.
            case 1: {
                ((AccessibilityDelegateAdapter) this.second).accept(this.third);
            }
            break;
            case 0: {
                // The request's callback may be null, and then the typeface is dropped.
                TypefaceRequest request = (TypefaceRequest) this.second;
                Typeface typeface = (Typeface) this.third;
                CompatHelper helper = (CompatHelper) request.callback;
                if (helper != null) {
                    helper.onTypefaceLoaded(typeface);
                }
            }
        }

    }

}
