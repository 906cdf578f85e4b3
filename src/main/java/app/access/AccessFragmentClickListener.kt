/*
 * Turns a click on a view of AccessFragment into one of that fragment's actions, picked by the
 * integer id fixed at construction. As a (View) -> Unit it can be passed wherever a click lambda
 * is expected, and it reads the presenter, navigator and dialog factory from the fragment at click
 * time.
 */
package app.access

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.huxsport.R

class AccessFragmentClickListener(private val fragment: AccessFragment, private val listenerId: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Ids 3 and 5 make the same login call, and 4 and 6 the same sign-up call. Any id outside
        // 0 to 6 returns the fragment to its initial state, and does nothing if it is already
        // there.
        when (listenerId) {
            0 -> fragment.presenter.navigator.openPasswordReset()
            1 -> fragment.presenter.navigator.startActivityWithTransition(Intent(
                fragment.presenter.navigator.activity,
                DevSettingsActivity::class.java
            ), ActivityTransition.PUSH_IN_FROM_RIGHT)
            2 -> fragment.dialogFactory.getMessageDialogFromResource(R.string.facebook_forgot_password_message).show()
            3 -> fragment.onLoginClicked()
            4 -> fragment.onSignUpClicked()
            5 -> fragment.onLoginClicked()
            6 -> fragment.onSignUpClicked()
            else -> if (fragment.animationState != AccessFragment.AnimationState.INITIAL) fragment.showInitialState()
        }
    }
}
