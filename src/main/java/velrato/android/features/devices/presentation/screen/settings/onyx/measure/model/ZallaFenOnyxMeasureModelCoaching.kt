package velrato.android.features.devices.presentation.screen.settings.onyx.measure.model

import velrato.android.features.devices.presentation.screen.measure.zallafen.model.ZallaFenOnyxMeasureModel
import javax.inject.Inject

/**
 * Overrides the measurement start so it always fails with an uninitialized-property exception and
 * never connects or measures.
 */
class ZallaFenOnyxMeasureModelCoaching @Inject constructor() : ZallaFenOnyxMeasureModel() {

    // The coach client repository is never set on this model, so this always fails.
    override fun connectAndStartMeasurement() {
        throw UninitializedPropertyAccessException("lateinit property coachClientRepository has not been initialized")
    }
}
