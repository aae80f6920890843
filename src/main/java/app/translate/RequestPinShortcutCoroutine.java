/*
 * Coroutine body that asks the ShortcutManager to pin the stored ShortcutInfo, passing the
 * IntentSender of the stored PendingIntent, and resolves to a Boolean. invoke creates a fresh
 * instance with create and runs invokeSuspend on it. The body does not suspend, so the Boolean
 * comes back directly from that call.
 */
package app.translate;

import android.app.PendingIntent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RequestPinShortcutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final ShortcutManager $shortcutManager;
    public final ShortcutInfo $shortcutInfo;
    public final PendingIntent $intent;

    public RequestPinShortcutCoroutine(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo, PendingIntent pendingIntent, Continuation continuation) {
        super(2, continuation);
        this.$shortcutManager = shortcutManager;
        this.$shortcutInfo = shortcutInfo;
        this.$intent = pendingIntent;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((RequestPinShortcutCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RequestPinShortcutCoroutine(this.$shortcutManager, this.$shortcutInfo, this.$intent, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Stays false unless requestPinShortcut returns true.
        boolean pinned = false;
        // Any Exception thrown while getting the IntentSender or requesting the pin is caught, so
        // the method returns false instead of throwing; a null PendingIntent ends the same way.
        try {
            pinned = this.$shortcutManager.requestPinShortcut(this.$shortcutInfo, this.$intent.getIntentSender());
        } catch (Exception e) {
            e.getMessage();
        }
        return Boolean.valueOf(pinned);
    }
}
