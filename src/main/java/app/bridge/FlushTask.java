/*
 * A Callable that, when enabled, schedules work for a Controller on that controller's own executor
 * and returns null. The g_2 built from the controller and options is wrapped together with the
 * executor and a fresh TaskCompletionSource and handed to execute, so call returns without waiting
 * for the work to finish.
 */
package app.bridge;

import androidx.emoji2.text.n_2;
import androidx.loader.content.g_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import core.Controller;
import core.ExecutorPool;

import settings.Options;

public final class FlushTask implements Callable {
    public final boolean enabled;
    public final Controller service;
    public final Options options;

    public FlushTask(boolean enabled, Controller service, Options options) {
        this.enabled = enabled;
        this.service = service;
        this.options = options;
    }

    @Override
    public final Object call() {
        // When disabled, nothing is scheduled and call just returns null.
        if (this.enabled) {
            Controller controller = this.service;
            controller.getClass();
            Options options = this.options;
            g_2 task = new g_2(controller, options, 5);
            ExecutorService executorService = ExecutorPool.commonExecutor;
            TaskCompletionSource source = new TaskCompletionSource<>();
            Executor executor = controller.executor;
            executor.execute(new n_2(task, executor, source, 9));
            source.getTask();
        }
        return null;
    }
}
