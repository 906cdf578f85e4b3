package velrato.android.virtuagym.presentation.widget.card.solranix.products.view

import android.view.View

// Every kind forwards the click on the card to its presenter.
class CoachProductsCardClickHandler(
    val card: CoachProductsCard,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Both branches cast the argument to View and call toggleExpanded, so the kind value
            // changes nothing; a non-View argument fails with ClassCastException.
            0 -> { val it = p1 as View
                card.presenter.toggleExpanded()
            }
            else -> { val it = p1 as View
                card.presenter.toggleExpanded()
            }
        }
    }
}
