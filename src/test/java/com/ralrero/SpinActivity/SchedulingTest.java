/*
 * Drives PausableScheduler, BroadcastTimeout and AsyncTaskThreadFactory with a clock and an
 * executor run by hand. The proxy executor records each scheduled job with a due time computed
 * from the shared now field. advance() moves now forward and runs the jobs that have come due. The
 * clock subclass reports the same now, so the code under test and the executor agree on time.
 * Nothing runs on its own, so each assertion sees exactly the firings that advance() allowed.
 */
package com.ralrero.SpinActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver.PendingResult;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The scheduling classes that nothing in the app calls. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * Time in milliseconds as the clock, the jobs' delays and advance() all see it.
     */
    long now = 1000;
    final List<Job> jobs = new ArrayList<>();
    // An executor run by hand: schedule() only records the job, advance() runs it when due.
    final ScheduledExecutorService executor = (ScheduledExecutorService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ScheduledExecutorService.class}, (p, m, args) -> {
                // Every call is handled as schedule(Runnable, delay, unit): with now at 1000, a
                // delay of 8000 ms gives a job due at 9000.
                Job job = new Job((Runnable) args[0], now + ((TimeUnit) args[2]).toMillis((Long) args[1]));
                jobs.add(job);
                return job;
            });
    final SystemTimeSource clock = new SystemTimeSource() {
        @Override
        public long currentMillis() {
            return now;
        }
    };

    /**
     * Wraps the runnable as a FutureTask, so a cancel() from the code under test stops it, and
     * run() does nothing once it is done or cancelled.
     */
    class Job extends FutureTask<Void> implements ScheduledFuture<Void> {
        final long due;

        Job(Runnable task, long due) {
            super(task, null);
            this.due = due;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(due - now, TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }

    void advance(long millis) {
        now += millis;
        // Iterates over a copy so that jobs scheduled while another job runs are added without
        // disturbing the loop; they wait for the next advance().
        for (Job job : new ArrayList<>(jobs)) {
            if (job.due <= now) {
                job.run(); // a cancelled or finished job does not run again
            }
        }
    }

    @Test
    public void pausableSchedulerFiresOnceAfterTheWait() {
        PausableScheduler scheduler = new PausableScheduler(executor, clock);
        int[] fired = {0};
        scheduler.listeners.add(() -> fired[0]++);

        scheduler.schedule(8000);
        scheduler.delay(10); // longer than the wait left: ignored
        scheduler.delay(5);
        // The assertions place the firing exactly 5000 ms after delay(5), not 8000 ms after
        // schedule().
        advance(4999);
        assertEquals(0, fired[0]);
        advance(1);
        assertEquals(1, fired[0]);
        advance(5000); // the first wait was cancelled
        assertEquals(1, fired[0]);

        scheduler.schedule(4000);
        advance(1000);
        scheduler.onPause();
        advance(10000);
        assertEquals(1, fired[0]);
        scheduler.onResume(); // the 3000 ms left
        advance(2999);
        assertEquals(1, fired[0]);
        advance(1);
        assertEquals(2, fired[0]);

        scheduler.schedule(4000);
        scheduler.onPause();
        // Calling runImmediately while paused, then resuming with ten seconds to spare, must add
        // exactly one firing in all, taking the count from 2 to 3.
        scheduler.runImmediately();
        advance(0);
        scheduler.onResume();
        advance(10000);
        assertEquals(3, fired[0]);
    }

    @Test
    public void broadcastTimeoutFinishesOnceAfterNineSeconds() {
        PendingResult late = new PendingResult(0, null, null, PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0);
        // The timeout is expected to finish the result at 9000 ms and not before.
        BroadcastTimeout timeout = new BroadcastTimeout(new Intent("a"), late, executor);
        advance(8999);
        assertFalse(shadowOf(late).getFuture().isDone());
        advance(1);
        assertTrue(shadowOf(late).getFuture().isDone());
        timeout.finish(); // finishing the result twice would throw

        PendingResult early = new PendingResult(0, null, null, PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0);
        // An early finish() must finish the result at once, without waiting for the timer.
        new BroadcastTimeout(new Intent("b"), early, executor).finish();
        assertTrue(shadowOf(early).getFuture().isDone());
    }

    @Test
    public void threadFactoryNumbersItsThreads() {
        // Thread numbers start at 1 for each factory and rise with each newThread call.
        AsyncTaskThreadFactory factory = new AsyncTaskThreadFactory();
        assertEquals("AsyncTask #1", factory.newThread(() -> { }).getName());
        assertEquals("AsyncTask #2", factory.newThread(() -> { }).getName());
    }
}
