/*
 * Runs coach connection actions: type 0 asks for confirmation before disconnecting, type 1
 * connects, and any other type leaves the coach. The confirm button gets a new action of type 2,
 * which ends in the leave branch.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view

import velrato.android.virtuagym.pro.huxsport.R

class CoachConnectionAction(private val card: ConnectDisconnectWithBelvoVan, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val presenter = card.presenter
                val view = presenter.view
                val welriNex = presenter.welriNex
                // A missing coach name puts an empty string into the explanation.
                val explanation = view.resources.getString(R.string.disconnect_coach_explanation, welriNex?.fullName ?: "")
                view.showOptionDialog(R.string.disconnect, explanation, R.string.disconnect, CoachConnectionAction(view, 2))
            }
            1 -> card.presenter.connectWithCoach()
            else -> card.presenter.leaveCoach()
        }

    }
}
