/*
 * Opens the challenge overview screen from a challenge card, with the action code deciding whether
 * history mode is on. Codes 0 and 1 open it with history mode off; any other code turns history
 * mode on only when the user details allow challenge history access, and otherwise opens the
 * normal overview. Every branch builds its intent from the navigator's activity, adds a null
 * prefilled query and starts it with a push-in-from-right transition.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.app.Activity
import android.content.Intent
import android.view.View
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter

/**
 * The card is kept so that its presenter is read at click time rather than at construction.
 */
class ChallengeCardClickListener(private val card: ChallengeCard, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val navigator: Navigator = card.presenter.navigator
                val activity: Activity = navigator.activity
                val intent = Intent(activity, ChallengeOverviewActivity::class.java)
                // The null is cast to String? so that putExtra resolves to its String overload;
                // the key is still added, holding a null value.
                intent.putExtra("extra_prefilled_query", null as String?)
                intent.putExtra("ENABLE_HISTORY_MODE", false)
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            1 -> {
                val navigator: Navigator = card.presenter.navigator
                val activity: Activity = navigator.activity
                val intent = Intent(activity, ChallengeOverviewActivity::class.java)
                intent.putExtra("extra_prefilled_query", null as String?)
                intent.putExtra("ENABLE_HISTORY_MODE", false)
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            else -> {
                val presenter: ChallengeCardPresenter = card.presenter
                val userDetails: UserDetails = presenter.userDetails
                // History access is a gate, not a block: without it the same screen still opens,
                // only in normal mode.
                if (userDetails.canAccessChallengeHistory()) {
                    val navigator: Navigator = presenter.navigator
                    val activity: Activity = navigator.activity
                    val intent = Intent(activity, ChallengeOverviewActivity::class.java)
                    intent.putExtra("extra_prefilled_query", null as String?)
                    // This is the only path that sets the history flag to true.
                    intent.putExtra("ENABLE_HISTORY_MODE", true)
                    navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                } else {
                    val navigator: Navigator = presenter.navigator
                    val activity: Activity = navigator.activity
                    val intent = Intent(activity, ChallengeOverviewActivity::class.java)
                    intent.putExtra("extra_prefilled_query", null as String?)
                    intent.putExtra("ENABLE_HISTORY_MODE", false)
                    navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
            }
        }
    }
}
