/*
 * Bus callback that ignores its Unit event and has the presenter reload its selected client.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

internal class ActivateCoachClientCardPresenterSubscribeToMemberActivatedClosure(
    private val presenter: ActivateCoachClientCardPresenter,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        presenter.loadSelectedClient()
    }
}
