/*
 * Starts a measurement on the SE measure model, passing it the view's deferred init value as read
 * at invocation; the scope argument is unused.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import kotlinx.coroutines.CoroutineScope

internal class ZallaFenOnyxMeasurePresenterStartZallaFenOnyxSeMeasureClosure(
    private val presenter: ZallaFenOnyxMeasurePresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.seMeasureModel.enableBluetoothAndMeasure(presenter.view.deferredInit.value)
    }
}
