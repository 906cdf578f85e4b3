/*
 * Sends clicks on the coach session screen through the activity's presenter. The presenter
 * supplies the network detector, user details, navigator and the view the handler acts on. The
 * type is fixed when the handler is built, so each instance serves exactly one control.
 */
package app.ant.listeners

import android.view.View
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.presentation.screen.ant.model.AntSessionService
import velrato.android.virtuagym.presentation.screen.ant.view.CoachAntSessionActivity
import velrato.android.virtuagym.pro.huxsport.R

/**
 * One click handler for several session controls, chosen by type: 0 starts waiting for the zone's
 * members, 1 closes, 2 starts recording, 3 stops without sharing; any value above 3 opens the
 * activity browser.
 */
class CoachAntClickHandler(@JvmField val activity: CoachAntSessionActivity, @JvmField val type: Int) : Function1<View, kotlin.Unit> {

    override operator fun invoke(view: View) {
        when (type) {
            0 -> {
                CoachAntSessionActivity.run {
                    val presenter = activity.presenter
                    // A session starts only when online; it waits for the members of the zone.
                    if (presenter.networkDetector.isConnected()) {
                        presenter.showAwaitingUsers()
                    } else {
                        presenter.view.dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
                    }
                }
            }
            1 -> {
                CoachAntSessionActivity.run {
                    activity.finish()
                }
            }
            2 -> {
                CoachAntSessionActivity.run {
                    activity.presenter.onStartSessionClicked()
                }
            }
            3 -> {
                CoachAntSessionActivity.run {
                    val presenter = activity.presenter
                    // Stops the session with false and then sets the service's shared session
                    // state to FINISHED, so anything watching that state sees the end. The session
                    // container then fades out over 200 ms.
                    presenter.stopSession(false)
                    AntSessionService.sessionState.value = AntSessionService.Companion.SessionState.FINISHED
                    val screen = presenter.view
                    UIExtensionsUtils.fadeOut(screen.binding.sessionContainer, 200L)
                }
            }
            else -> {
                CoachAntSessionActivity.run {
                    val presenter = activity.presenter
                    // For example, a superclubId of 12 limits the browser to club 12. A value of 0
                    // or below falls back to the user's clubId.
                    val superclubId = presenter.userDetails.superclubId
                    // Prefer the superclub when one is set, otherwise fall back to the club
                    val clubId = if (superclubId > 0) superclubId else presenter.userDetails.clubId
                    val navigator = presenter.navigator
                    // An empty builder gives the browser the default flow config.
                    val config = ActivityFlowConfig.Builder().build()
                    val builder = ActivityBrowserActivity.Companion.createIntentBuilder(navigator.activity, config)
                    builder.enableDarkMode = true
                    builder.enableFilters = true
                    builder.enableSearchBar = true
                    // The browser opens dark, with filters and search, and lists only cardio
                    // activities of the chosen club.
                    builder.showOnlyOfTypeCardio = true
                    builder.showClubActivitiesOnlyWithClubId = clubId
                    // The result comes back to this screen under request code 31.
                    navigator.startActivityForResultWithTransition(builder.buildIntent(), 31, null)
                }
            }
        }
    }
}
