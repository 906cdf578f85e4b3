/*
 * Refreshes the coach connection card on click; both branches call updateCard, so the type does
 * not change the outcome.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view

import android.view.View

class ConnectCardClickListener(private val card: ConnectDisconnectWithBelvoVan, private val type: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> card.presenter.updateCard()
            else -> card.presenter.updateCard()
        }

    }
}
