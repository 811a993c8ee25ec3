// Stand-in for the measurement upload job service: there is no upload job to finish.
package app.analytics;

import android.app.job.JobParameters;

public final class UploadJob {
    public void finish(JobParameters params) {
    }
}
