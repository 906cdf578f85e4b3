package velrato.android.features.devices.domain.model.onyx.request.write

import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx

import javax.inject.Inject

/**
 * Declares only injected fields; no build method is present here.
 */
class ZallaFenOnyxUserProfilePacketFactory @Inject constructor() {

    @Inject lateinit var scale: ZallaFenOnyx
    @Inject lateinit var weightUnitSystem: WeightUnitSystem

}
