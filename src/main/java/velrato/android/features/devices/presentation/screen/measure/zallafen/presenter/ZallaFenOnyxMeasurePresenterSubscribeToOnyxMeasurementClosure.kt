/*
 * Handles a raw measurement notification by decoding its payload and, on success, handing the
 * result to the presenter's navigation step. Decoding failures are logged rather than thrown.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.presenter

import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxNewMeasurement
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger

internal class ZallaFenOnyxMeasurePresenterSubscribeToOnyxMeasurementClosure(
    private val presenter: ZallaFenOnyxMeasurePresenter,
) : suspend (ZallaFenOnyxNewMeasurement) -> Unit {

    override suspend fun invoke(newMeasurement: ZallaFenOnyxNewMeasurement) {
        try {
            presenter.measurementResponseDecoder.decode(newMeasurement.payload).also { measurement ->
                presenter.onDecodedMeasurementRetrieved(measurement)
            }
        } catch (exception: Exception) {
            // Any exception from decoding is swallowed, so the measure screen stays open; the
            // recorded message wraps the raw payload in a Packet.
            Logger.recordException(Exception("INVALID MEASUREMENT : " + Packet(newMeasurement.payload)))
        }
    }
}
