/*
 * A one-argument Kotlin lambda that is handed a Notification and uses it to start
 * ForegroundService and move it into the foreground. The two kinds differ only in the start guard:
 * kind 0 calls startForegroundService every time, while other kinds call it only when the shared
 * controller is not yet running and the SDK level is not 27. In every path, including a null
 * notification or an exception, the service's started flag is reset to false afterwards.
 */
package app.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.ai.language.open.translate.push.service.ForegroundService;

import app.config.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NotificationCallback extends Lambda implements Function1 {

    public final int kind;
    public final ForegroundService service;

    public NotificationCallback(ForegroundService foregroundService, int i) {
        super(1);
        this.kind = i;
        this.service = foregroundService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches do the same thing; a non-Notification argument fails the cast with
        // ClassCastException, while null passes through to the null check below.
        switch (this.kind) {
            case 0:
                handleNotification((Notification) obj);
                return Unit.INSTANCE;
            default:
                handleNotification((Notification) obj);
                return Unit.INSTANCE;
        }
    }

    public final void handleNotification(Notification notification) {
        ForegroundService foregroundService = this.service;
        switch (this.kind) {
            case 0:
                Notification notification2 = notification;
                if (notification2 != null) {
                    try {
                        foregroundService.startForegroundService(new Intent(foregroundService.getApplicationContext(), ForegroundService.class));
                        ForegroundService.controller.setRunning(true);
                        foregroundService.promoteToForeground(notification2);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The reset sits outside the try, so the flag clears even when the notification is
                // null or startup threw.
                foregroundService.started.set(false);
                return;
            default:
                Notification notification3 = notification;
                if (notification3 != null) {
                    try {
                        AdConfig companion = ForegroundService.controller;
                        // Skipping the start when it is already running means a repeat call only
                        // updates the foreground notification; on SDK 27 this branch never starts
                        // the service itself.
                        if (!companion.isRunning() && Build.VERSION.SDK_INT != 27) {
                            foregroundService.startForegroundService(new Intent(foregroundService.getApplicationContext(), ForegroundService.class));
                            companion.setRunning(true);
                        }
                        foregroundService.promoteToForeground(notification3);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                foregroundService.started.set(false);
                return;
        }
    }
}
