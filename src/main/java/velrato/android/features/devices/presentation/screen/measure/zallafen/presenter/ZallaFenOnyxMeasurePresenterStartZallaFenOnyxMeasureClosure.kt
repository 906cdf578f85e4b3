/*
 * Starts a measurement on the presenter's measure model when invoked, enabling Bluetooth first;
 * the scope argument is unused.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import kotlinx.coroutines.CoroutineScope

internal class ZallaFenOnyxMeasurePresenterStartZallaFenOnyxMeasureClosure(
    private val presenter: ZallaFenOnyxMeasurePresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.measureModel.enableBluetoothAndMeasure()
    }
}
