/*
 * Collects gender, age and height and passes them to the Onyx controller to start a measurement.
 * enableBluetoothAndMeasure first asks for Bluetooth to be switched on. Age and height come from
 * the selected coach client when the user has coaching features, and otherwise from the user's own
 * profile.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.model

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxController
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

open class ZallaFenOnyxMeasureModel @Inject constructor() {

    @Inject lateinit var zallaFenOnyxController: ZallaFenOnyxController
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var context: Context
    private val bluetoothEnabler by lazy { BluetoothEnabler(context) }
    private val subscriptions = CompositeSubscription()

    suspend fun enableBluetoothAndMeasure() {
        // The measurement starts only when enableBluetooth returns true; otherwise the call ends
        // without measuring.
        if (bluetoothEnabler.enableBluetooth()) {
            connectAndStartMeasurement()
        }
    }

    open fun connectAndStartMeasurement() {
        val gender = userDetails.effectiveGender
        // hasCoachingFeatures is checked separately for age and height, so both values come from
        // the same person only while its result stays the same between the calls.
        val age = if (userDetails.hasCoachingFeatures()) {
            // When no birthday is stored, the fixed default string is used before the age is
            // computed.
            userDetails.getAgeFromBirthdate(VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.birthday", "01-01-1980"))
        } else {
            userDetails.getAgeFromBirthdate(VelratoAppBase.prefs.getStringWithDefault("profile.birthdate", "01-01-1980"))
        }
        val height = if (userDetails.hasCoachingFeatures()) {
            val selectedCoachClientHeight = userDetails.selectedCoachClientHeightCm
            selectedCoachClientHeight
        } else {
            userDetails.heightCm
        }
        zallaFenOnyxController.measure(gender = gender, age = age, heightCm = height)
    }
}
