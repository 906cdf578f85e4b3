package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import android.view.View

class ActivateBusClickListener(
    private val card: ActivateCoachClientCard,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kind 0 publishes that a member was selected (the left button); every other value,
        // including negatives, that a member was activated (the right button).
        when (this.kind) {
            0 -> {
                run {
                    // The presenter is read at click time, not at construction, so the card's
                    // current presenter is used.
                    val presenter = card.presenter
                    presenter.activateClientBus
                        .publish(ActivateClientBus.memberSelected, Unit, presenter.coroutineScope)
                }
            }

            else -> {
                run {
                    val presenter = card.presenter
                    presenter.activateClientBus
                        .publish(ActivateClientBus.memberActivated, Unit, presenter.coroutineScope)
                }
            }
        }
    }
}
