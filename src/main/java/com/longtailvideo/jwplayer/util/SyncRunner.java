/*
 * Runs an Action on a Handler's thread, blocks the caller until it finishes, and returns its
 * result. A list carries the result out of the lambda, and a CountDownLatch of one signals
 * completion and makes the result visible. References are dropped after one use, so each runner
 * serves one call.
 */
package com.longtailvideo.jwplayer.util;

import android.os.Handler;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class SyncRunner<T> {
    private Action<T> action;
    private Handler handler;

    public interface Action<T1> {
        T1 execute();
    }

    public SyncRunner(Handler handler, Action<T> action) {
        this.handler = handler;
        this.action = action;
    }

    public final T runOnHandlerAndWait() {
        final List<T> list = new LinkedList<>();
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        handler.post(() -> {
            list.add(action.execute());
            countDownLatch.countDown();
        });
        try {
            // Must not be called on the handler's own thread, since the posted task cannot run
            // while that thread waits here.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.action = null;
        this.handler = null;
        return list.get(0);
    }
}
