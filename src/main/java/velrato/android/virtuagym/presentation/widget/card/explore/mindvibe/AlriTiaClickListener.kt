/*
 * Lets either click target of the AlriTia card, used as a Kotlin function of View, call the card's
 * onMindvibeClicked.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe

import android.view.View

class AlriTiaClickListener(
    val card: AlriTia,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                this.card.onMindvibeClicked()
            }
            else -> {
                this.card.onMindvibeClicked()
            }
        }
    }
}
