/*
 * Switches Bluetooth on and, only if that succeeds, asks the Onyx SE controller to measure weight
 * for the given user info. Unlike the Onyx model, the caller supplies the user data; nothing is
 * read from the profile or preferences here.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.model

import android.content.Context
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

open class ZallaFenOnyxSeMeasureModel @Inject constructor() {

    @Inject lateinit var zallaFenOnyxSeController: ZallaFenOnyxSeController
    @Inject lateinit var context: Context
    private val bluetoothEnabler by lazy { BluetoothEnabler(context) }
    private val subscriptions = CompositeSubscription()

    /**
     * A false result from enableBluetooth skips the weight measurement without raising an error.
     */
    suspend fun enableBluetoothAndMeasure(userInfo: ScaleMeasurementUserInfo) {
        if (bluetoothEnabler.enableBluetooth()) {
            zallaFenOnyxSeController.measureWeight(userInfo)
        }
    }
}
