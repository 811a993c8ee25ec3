/*
 * Serves as both completion and failure listener for the in-app review flow, with mode choosing
 * the role. Mode 1 gets the review-info request. When its check passes, it launches the review
 * flow and adds mode 2 and mode 3 handlers to that flow. Otherwise it opens the store listing.
 * Other modes show a success toast, b shows a failure toast, and activatePremium stores and
 * applies the premium state.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;

import my.app.mixoomy.MainActivityMusic;
import my.app.mixoomy.MainApp;
import my.app.mixoomy.R;

public final class RatingHandler implements z6.a_2, z6.b_2 {
    public final int mode;

    public final MainScreenHelper host;

    public RatingHandler(MainScreenHelper host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    // Mode 1 handles the review request; any other mode handles the finished review flow.
    @Override
    public final void c(androidx.emoji2.text.t_2 task) {
        switch (mode) {
            case 1:
                try {
                    if(task.e())
                    {
                        try {
                            // The value from task.c() is cast to ReviewInfo and kept on the
                            // service before the flow is launched with it.
                            MainApp.service.reviewInfo = (ReviewInfo) task.c();

                            androidx.emoji2.text.t_2 flow = MainApp.service.reviewManager.launchReviewFlow(
                                    (MainActivityMusic) host.contextRef.get(), MainApp.service.reviewInfo);

                            // A mode 2 handler goes into the flow's listener queue; if b is called
                            // on it, it shows the unsuccessful toast.
                            RatingHandler failureListener = new RatingHandler(host, 2);
                            ((taskqueue.ListenerQueue) flow.t).b(new z6.e_2(z6.d_2.a, failureListener));

                            flow.h();

                            // A mode 3 handler added here reaches the default branch of c and
                            // shows the success toast.
                            flow.a(new RatingHandler(host, 3));
                        } catch (Exception ex) {
                        }
                    }
                    else
                    {
                        // The market-scheme listing is tried first. If starting it throws, for
                        // example because no app handles the intent, the web listing is tried. If
                        // that also fails, a connection-error toast is shown.
                        try {
                            Intent launchPlayStore = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + host.contextRef.get().getPackageName()));
                            host.contextRef.get().startActivity(launchPlayStore);
                            Toast.makeText(host.contextRef.get(), R.string.RatingSuccessful,
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            try {
                                Intent launchPlayStore = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + host.contextRef.get().getPackageName()));
                                host.contextRef.get().startActivity(launchPlayStore);
                                Toast.makeText(host.contextRef.get(), R.string.RatingSuccessful,
                                        Toast.LENGTH_SHORT).show();
                            } catch (Exception exx) {
                                try {
                                    Toast.makeText(host.contextRef.get(), R.string.RatingConnectionError,
                                            Toast.LENGTH_SHORT).show();
                                } catch (Exception exxx) {
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}

                break;
            // This covers modes 2, 3 and any other non-1 value.
            default:
                try
                {
                    Toast.makeText(host.contextRef.get(), R.string.RatingSuccessful,
                            Toast.LENGTH_SHORT).show();
                }
                catch (Exception ignored)
                {
                }
                break;
        }
    }

    @Override
    public final void b(Exception ex) {
        try {
            Toast.makeText(host.contextRef.get(), R.string.RatingUnsuccessful,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception exx)
        {
        }
    }

    /**
     * Saves the premium flag under IsPremiumUser with apply, which writes in the background, then
     * hides both ad views. Unlike the other methods, nothing here is caught, so a null view or
     * service throws to the caller.
     */
    public final void activatePremium() {
        MainApp.service.premiumUser = true;
        MainApp.service.appPreferences.edit().putBoolean("IsPremiumUser",
                MainApp.service.premiumUser).apply();
        Toast.makeText(host.contextRef.get(), R.string.BillingSuccessful,
                Toast.LENGTH_SHORT).show();
        MainApp.service.adViewTop.setVisibility(View.GONE);
        MainApp.service.adViewBottom.setVisibility(View.GONE);
    }
}
