/*
 * Checks that work subscribed on SchedulerProvider.fromExecutor runs on that executor's thread and
 * that asMainThread delivers the result on the main looper's thread.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.schedulers.SchedulerProvider;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class SchedulerProviderTest {

    @Test
    public void workRunsOnTheExecutorAndAnswersOnTheMainLooper() throws Exception {
        // The thread factory names the thread "worker" so the assertion below can recognise it.
        ExecutorService executor = Executors.newSingleThreadExecutor(task -> new Thread(task, "worker"));
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> answer = new AtomicReference<>();

        // The callable returns the thread it ran on, and the subscriber records both that thread
        // and its own.
        Single.fromCallable(Thread::currentThread)
                .subscribeOn(SchedulerProvider.fromExecutor(executor))
                .observeOn(SchedulerProvider.asMainThread())
                .subscribe(thread -> {
                    worker.set(thread);
                    answer.set(Thread.currentThread());
                });

        assertTrue(Harness.idleUntil(() -> answer.get() != null));
        assertEquals("worker", worker.get().getName());
        assertSame(Looper.getMainLooper().getThread(), answer.get());
        // Shutting the executor down lets its single worker thread end after the test.
        executor.shutdown();
    }
}
