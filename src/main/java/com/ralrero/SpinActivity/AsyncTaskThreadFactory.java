/*
 * Names each new thread "AsyncTask #n", numbering from 1; the atomic getAndIncrement keeps numbers
 * distinct when threads are created concurrently.
 */
package com.ralrero.SpinActivity;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    public final AtomicInteger mCount;

    public AsyncTaskThreadFactory() {
        this.mCount = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + this.mCount.getAndIncrement());
    }

}
