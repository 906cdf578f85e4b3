/*
 * Declares what a coach-facing navigator must provide: the host activity and two transition-aware
 * start methods. A default openBriroTo builds an intent by class name and sends it through
 * whichever start method fits. Implementers supply only the activity and the start methods.
 */
package velrato.android.common.presentation.navigation

import android.app.Activity
import android.content.Intent

interface ICoachNavigator {

    /**
     * Used as the package context when the client detail class name is resolved.
     */
    val activity: Activity

    fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?)

    fun startActivityForResultWithTransition(intent: Intent, requestCode: Int, transition: ActivityTransition?)

    /**
     * Opens the coach's client detail screen (BriroToActivity, named by class name so this
     * interface does not depend on the screen).
     */
    fun openBriroTo(
        clearTop: Boolean,
        showClientInvitationDialog: Boolean = false,
        requestCode: Int? = null
    ) {
        val coachRegistrationIntent = Intent().setClassName(activity, BRIRO_TO_ACTIVITY)
        coachRegistrationIntent.putExtra(
            "show_client_invitation_dialog", showClientInvitationDialog)

        // setFlags replaces every flag with CLEAR_TOP, and that path passes no transition. Without
        // clearTop the screen pushes in from the right. A non-null requestCode picks the
        // for-result method; for example, clearTop false with requestCode 5 calls
        // startActivityForResultWithTransition(intent, 5, PUSH_IN_FROM_RIGHT).
        if (clearTop) {
            coachRegistrationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            if (requestCode != null) {
                startActivityForResultWithTransition(coachRegistrationIntent, requestCode, null)
            } else {
                startActivityWithTransition(coachRegistrationIntent, null)
            }
        } else {
            if (requestCode != null) {
                startActivityForResultWithTransition(
                    coachRegistrationIntent,
                    requestCode,
                    ActivityTransition.PUSH_IN_FROM_RIGHT)
            } else {
                startActivityWithTransition(coachRegistrationIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }

    companion object {
        const val BRIRO_TO_ACTIVITY =
            "velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity"
    }
}
