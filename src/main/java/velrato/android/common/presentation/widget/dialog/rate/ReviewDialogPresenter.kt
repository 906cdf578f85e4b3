/*
 * Decides on each resume whether to show the Google Play in-app review. Nothing happens unless
 * Play services are available. When they are, the first-launch time is stored in shared
 * preferences if none is stored yet. For a logged-in user without the rated flag, the review is
 * requested once the configured remind days since first launch have passed.
 */
package velrato.android.common.presentation.widget.dialog.rate

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.review.ReviewManagerFactory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewDialogPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var reviewDialogInteractor: ReviewDialogInteractor
    @Inject
    lateinit var userDetails: UserDetails

    fun onViewResumed(activity: Activity) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Any result other than SUCCESS skips everything below, including recording the first
        // launch.
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (resultCode == ConnectionResult.SUCCESS) {
            val firstAppAccess = Timestamp.fromMillis(VelratoAppBase.prefs.sharedPreferences.getLong("app.first_launch", 0L))
            // A missing key reads as 0, so zero seconds means no first launch is stored yet, and
            // the current time in millis is written then.
            if (firstAppAccess.toSeconds() == 0L) {
                VelratoAppBase.prefs.putLong(Timestamp.now().getMillis(), "app.first_launch")
            }

            val userRated = VelratoAppBase.prefs.getBoolean("app.rate_done", false)

            if (!userRated) {
                if (UserDetails.isLoggedIn) {
                    val firstLaunchTimestamp = Timestamp.fromMillis(VelratoAppBase.prefs.sharedPreferences.getLong("app.first_launch", 0L))

                    // Remind days converted to milliseconds, counted from the first launch
                    val daysSinceFirstLaunch =
                        context.resources.getInteger(R.integer.market_rate_remind_days) * 86400000L + firstLaunchTimestamp.getMillis()
                    // With 3 remind days and a first launch at T millis, the deadline is T +
                    // 259200000, and the review is due once the clock passes it.
                    val daysSinceFirstLaunchHasPassed =
                        daysSinceFirstLaunch < System.currentTimeMillis()

                    if (daysSinceFirstLaunchHasPassed) {
                        coroutineScope.launch {
                            // delay is cancellable, so cancelling the presenter's scope within
                            // these 400 ms stops the request.
                            delay(400L)
                            val context = activity.applicationContext ?: activity
                            val reviewManager = ReviewManagerFactory.create(context)

                            val requestReviewFlow = reviewManager.requestReviewFlow()
                            // A failed request is dropped without a retry, and the next resume
                            // tries again while the conditions hold.
                            requestReviewFlow.addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    reviewManager.launchReviewFlow(activity, task.result)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The review flow ran to its end (whatever the user did there): it is noted in the log; the
     * caller then marks the app as rated so the user isn't asked again.
     */
    fun review() {
        Logger.recordMessage("In-app review flow completed")
    }

    interface View
}
