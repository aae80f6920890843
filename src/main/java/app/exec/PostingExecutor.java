package app.exec;

import android.os.Handler;

import com.facebook.c0_2;

import java.util.concurrent.Executor;

import tasks.RunnableWrapper;

public final class PostingExecutor implements Executor
{
    public final Object target;
    public final int mode;

    /**
     * The target is not checked against the mode here; a mismatched pair, such as mode 0 with a
     * plain Executor, fails with ClassCastException only when execute runs.
     */
    public PostingExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 posts to the target's handler, any other mode wraps the runnable and hands it to the target executor.
    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode)
        {
            case 0:
            {
                ((Handler) ((c0_2) (this.target)).v).post(runnable);
                return;
            }
            default:
            {
                ((Executor) (this.target)).execute(new RunnableWrapper(runnable, 0));
                return;
            }
        }
    }
}
