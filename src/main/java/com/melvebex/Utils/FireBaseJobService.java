/*
 * Job that, when extras are present, creates a Firebase token from the "firebaseParam" strings
 * and, on success, logs the "exception" string as an uncaught-exception error event.
 */
package com.melvebex.Utils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.melvebex.NetworkController.FireBaseApiClient;

public class FireBaseJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters job) {
        PersistableBundle bundle;
        if ((bundle = job.getExtras()) != null) {
            String exception = bundle.getString("exception");

            ConstantMethods.createFirebaseToken(bundle.getStringArray("firebaseParam"), success -> {
              if (success) {
                  new FireBaseApiClient(getApplicationContext());
                  ConstantMethods.logErrorEvent(ConstantMethods.getFinalJsonModelForError(ConstantMethods.CustomErrorCodeEnum.UN_CAUGHT_EXCEPTION.getCustomErrorCode(),
                          exception, getApplicationContext(), ConstantMethods.partnerRefNumber,
                          ConstantMethods.partnerRefId), result -> {

                  });
              }
            });
        }
        // Returning false tells the system the job is already done, so the asynchronous token and
        // logging callbacks run without keeping the job open.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a stopped job.
        return false;
    }
}
