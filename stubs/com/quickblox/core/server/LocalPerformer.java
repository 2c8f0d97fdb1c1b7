// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core.server;

import android.os.Handler;
import android.os.Looper;
import com.quickblox.core.PerformProcessor;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request to the in-process server. perform() runs it on the calling thread; performAsync() runs
 * it on a background thread and answers on the main thread, unless it was cancelled first.
 */
public final class LocalPerformer<T> implements Performer<T> {

    /** The server-side work of a request. */
    public interface Work<T> {
        T run() throws QBResponseException;
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "quickblox-request");
        thread.setDaemon(true);
        return thread;
    });

    private final Work<T> work;
    private volatile boolean canceled;

    public LocalPerformer(Work<T> work) {
        this.work = work;
    }

    @Override
    public T perform() throws QBResponseException {
        if (canceled) throw new QBResponseException("Request was canceled");
        return work.run();
    }

    @Override
    public void performAsync(final QBEntityCallback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                final T result = perform();
                onMainThread(() -> {
                    if (!canceled) callback.onSuccess(result, null);
                });
            } catch (QBResponseException e) {
                onMainThread(() -> {
                    if (!canceled) callback.onError(e);
                });
            } catch (RuntimeException e) {
                final QBResponseException error = new QBResponseException(String.valueOf(e.getMessage()));
                error.initCause(e);
                onMainThread(() -> {
                    if (!canceled) callback.onError(error);
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R convertTo(PerformProcessor<?> processor) {
        return (R) processor.process(this);
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /** Runs the block on the main looper, or in place where there is none (plain JVM). */
    public static void onMainThread(Runnable block) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread()) {
            block.run();
        } else {
            new Handler(main).post(block);
        }
    }
}
