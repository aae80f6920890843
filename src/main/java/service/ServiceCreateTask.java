package service;

import android.app.Notification;

import app.push.StayNotifier;
import app.service.NotificationCallback;

import com.ai.language.open.translate.push.service.ForegroundService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * ForegroundService's onCreate: builds the stay notification and moves the service to the foreground with it (NotificationCallback kind 0 starts the service as a foreground service first).
 * A build already under way (the service's started flag) is not repeated. ServiceCommandTask is the
 * same with callback kind 1.
 */
public class ServiceCreateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ForegroundService service;
    /** The NotificationCallback kind that promotes the service. */
    private final int callbackKind;

    public ServiceCreateTask(ForegroundService service, Continuation completion) {
        this(service, 0, completion);
    }

    ServiceCreateTask(ForegroundService service, int callbackKind, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.callbackKind = callbackKind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ServiceCreateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceCreateTask(this.service, this.callbackKind, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.service.started.compareAndSet(false, true)) {
            return Unit.INSTANCE;
        }
        ForegroundService.foregroundActive = true;
        Notification notification = StayNotifier.INSTANCE.build(this.service);
        new NotificationCallback(this.service, this.callbackKind).invoke(notification);
        StayNotifier.stayShown = true;
        return Unit.INSTANCE;
    }
}
