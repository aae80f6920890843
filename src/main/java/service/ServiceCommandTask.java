package service;

import com.ai.language.open.translate.push.service.ForegroundService;

import kotlin.coroutines.Continuation;

/**
 * ForegroundService's onStartCommand: builds the stay notification again and promotes the service
 * with it (NotificationCallback kind 1); the work is ServiceCreateTask's.
 */
public final class ServiceCommandTask extends ServiceCreateTask {
    public ServiceCommandTask(ForegroundService service, Continuation completion) {
        super(service, 1, completion);
    }
}
