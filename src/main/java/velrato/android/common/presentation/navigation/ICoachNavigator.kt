package velrato.android.common.presentation.navigation

import android.content.Intent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity

interface ICoachNavigator {

    fun Navigator.openBriroTo(
        clearTop: Boolean,
        showClientInvitationDialog: Boolean = false,
        requestCode: Int? = null
    ) {
        // CLEAR_TOP reuses an existing client detail activity and opens it without a transition;
        // otherwise it slides in from the right.
        val coachRegistrationIntent = Intent(activity, BriroToActivity::class.java)
        coachRegistrationIntent.putExtra(
            "show_client_invitation_dialog", showClientInvitationDialog)

        if (clearTop) {
            coachRegistrationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // A request code means the caller expects a result back from the detail screen.
            if (requestCode != null) {
                startActivityForResultWithTransition(coachRegistrationIntent, requestCode, null)
            } else {
                startActivity(coachRegistrationIntent)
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

}
