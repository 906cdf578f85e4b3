/*
 * Pushes settings and sync requests to a ZallaFenGo band through its controller. Both suspend
 * functions first try to switch on Bluetooth and send nothing if that fails. Each function hands
 * all its packets and requests to the controller and calls `connect()` only as its last step. The
 * settings sync sends the time format, clock, reminders, step target, distance unit and user
 * profile. It then asks for activity since the last sync and for the firmware version.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model

import android.content.Context
import android.text.format.DateFormat
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.request.read.GetFirmwareVersionPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetDfuModePacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetDistanceUnitPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetRemindersEnabledPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetTargetStepsPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetTimeFormatPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetTimePacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.SetUserSettingsPacket
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Besides the injected constructor, every dependency is field-injected, so none of them may be
 * used before injection completes.
 */
class ZallaFenGoSettingsModel @Inject constructor() {
    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var zallaFenGoController: ZallaFenGoController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var context: Context

    val bluetoothEnabler by lazy {
        // When Bluetooth can't be turned on, enableBluetooth() returns false and the callers below
        // send nothing.
        BluetoothEnabler(
            context
        )
    }

    /**
     * Gives the controller the packet that switches the band into DFU mode, then connects.
     */
    suspend fun setDeviceToDfuMode() {
        val bluetoothEnabled = bluetoothEnabler.enableBluetooth()
        if (bluetoothEnabled) {
            zallaFenGoController.sendPacket(SetDfuModePacket().packet)
            zallaFenGoController.connect()
        }
    }

    /**
     * Packet order: time format, clock, reminders, step target, distance unit and user profile.
     * Activity requests and the firmware query follow, and `connect()` comes last.
     */
    suspend fun syncSettingsToDevice() {
        val bluetoothEnabled = bluetoothEnabler.enableBluetooth()
        if (bluetoothEnabled) {
            // The band follows the phone's 24-hour setting, read through the core component's
            // context rather than the injected `context`.
            val timeFormat = if (DateFormat.is24HourFormat(CommonInjector.getCoreComponent().context)) {
                SetTimeFormatPacket.TimeFormat.T_24_HOUR
            } else {
                SetTimeFormatPacket.TimeFormat.T_12_HOUR
            }
            zallaFenGoController.sendPacket(SetTimeFormatPacket(timeFormat).packet)
            zallaFenGoController.sendPacket(SetTimePacket().packet)
            zallaFenGoController.sendPacket(SetRemindersEnabledPacket().packet)
            // If the stored daily step target preference is unset, the default of 10000 steps is
            // used.
            zallaFenGoController.sendPacket(
                SetTargetStepsPacket(
                    ActivitySyncCallbacks.getIntPreference(
                        VelratoAppBase,
                        "device.neo_health_go.daily_target",
                        10000
                    )
                ).packet
            )
            zallaFenGoController.sendPacket(SetDistanceUnitPacket(distanceUnit).packet)
            // Weight is rounded to whole units, so 72.5 becomes 73. Stride is height times 0.415
            // for male users and 0.413 otherwise, so 180 cm gives 75 for male users and 74
            // otherwise.
            zallaFenGoController.sendPacket(
                SetUserSettingsPacket(
                    userDetails.gender,
                    userDetails.age,
                    userDetails.heightCm,
                    userDetails.weightAsUserWeight.value.roundToInt(),
                    // Stride length estimated from height and gender
                    (userDetails.heightCm * if (userDetails.gender == Gender.MALE) 0.415f else 0.413f).roundToInt()
                ).packet
            )

            // The same timestamp goes to both the summary and the detailed activity requests, so
            // both cover the same period.
            val lastSyncTimestamp = zallaFenGo.lastSyncTime
            zallaFenGoController.requestActivityForDays(lastSyncTimestamp)
            zallaFenGoController.requestDetailedActivityForDays(lastSyncTimestamp)
            zallaFenGoController.sendPacket(GetFirmwareVersionPacket().packet)
            zallaFenGoController.connect()
        }
    }
}
