package com.melvebex.Utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.melvebex.NetworkController.FireBaseApiClient;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The process's default handler while an SDK screen is open. An uncaught exception is handed to
 * FireBaseJobService as a job, so that its upload outlives the crash; then the handler that was
 * installed before runs as usual.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final int JOB_ID = 4711;

    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CustomUncaughtExceptionHandler(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Each screen installs a new one: keep the handler from before the SDK, not a chain.
        previous = current instanceof CustomUncaughtExceptionHandler ? ((CustomUncaughtExceptionHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        PersistableBundle extras = new PersistableBundle();
        extras.putString("exception", trace.toString());
        extras.putStringArray("firebaseParam", FireBaseApiClient.firebaseParam(context));
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, FireBaseJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
