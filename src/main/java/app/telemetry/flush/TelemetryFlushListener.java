package app.telemetry.flush;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reports.TaskExecutors;
import reports.TelemetryResult;

import runnables.ShutdownRunnable;

import tasks.TaskCompletionSource;

import transport.TaskListener;

/**
 * Completes a task once a report-queue operation finishes, optionally waiting a bounded time for
 * the queue to flush first.
 */
public final class TelemetryFlushListener implements TaskListener {

    public final ReportQueue client;

    public final TaskCompletionSource taskSource;

    public final boolean awaitFlush;

    public final TelemetryResult result;

    public TelemetryFlushListener(ReportQueue reportQueue, TaskCompletionSource taskCompletionSource, boolean awaitFlush, TelemetryResult telemetryResult) {
        this.client = reportQueue;
        this.taskSource = taskCompletionSource;
        this.awaitFlush = awaitFlush;
        this.result = telemetryResult;
    }

    @Override
    public final void onComplete(Exception exception) {
        ReportQueue reportQueue = this.client;
        reportQueue.getClass();
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // A failure is passed on as-is, and no flush is attempted.
        if (exception != null) {
            taskCompletionSource.b(exception);
            return;
        }
        if (this.awaitFlush) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The flush runs on its own thread, so this thread can stop waiting after the timeout
            // without cancelling it.
            new Thread(new ShutdownRunnable(reportQueue, 6, countDownLatch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executorService = TaskExecutors.a;
            // Waits up to two seconds for the flush, restoring the interrupt status afterwards
            boolean interrupted = false;
            try {
                long nanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                while (true) {
                    try {
                        // After an interrupt, the wait resumes for only the time left. Interrupted
                        // at 0.5 s, it waits about 1.5 s more; once the deadline has passed, nanos
                        // is zero or negative and await returns at once.
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        nanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // The result is delivered whether or not the flush finished within two seconds.
        taskCompletionSource.c(this.result);
    }
}
