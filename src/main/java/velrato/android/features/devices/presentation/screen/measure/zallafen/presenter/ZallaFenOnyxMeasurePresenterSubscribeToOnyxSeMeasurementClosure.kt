/*
 * Forwards an already decoded SE measurement straight to the presenter's navigation step, with no
 * decoding and no error handling of its own.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement

internal class ZallaFenOnyxMeasurePresenterSubscribeToOnyxSeMeasurementClosure(
    private val presenter: ZallaFenOnyxMeasurePresenter,
) : suspend (ZallaFenOnyxMeasurement) -> Unit {

    override suspend fun invoke(measurement: ZallaFenOnyxMeasurement) {
        presenter.onDecodedMeasurementRetrieved(measurement)
    }
}
