/*
 * Runs when the scanner dialog is cancelled and only rebuilds the presenter's list items, ignoring
 * the Unit payload.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter

internal class ConnectionOverviewPresenterSubscribeToZallaFenScannerDialogCancelledClosure(
    private val presenter: ConnectionOverviewPresenter,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        presenter.updateListItems()
    }
}
