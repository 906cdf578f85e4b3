/*
 * Handles an Rx emission by running one controller step chosen by kind, ignoring the emitted
 * value.
 */
package velrato.android.features.devices.domain.model

import rx.functions.Action1

class HeartRateMeasureAction(
    val controller: OpenBluetoothHeartRateController,
    val kind: Int,
) : Action1<Int?> {
    override fun call(value: Int?) {
        when (kind) {
            0 -> {
                controller.connect()
                // Resumes the waiting continuation only after connect returns; a null callback
                // throws after the connection has already started.
                controller.heartRateCallback!!.continuation.proceed()
            }
            1 -> {
                // Kinds 1 and 2 behave the same: a manual disconnect cleans up and reports a
                // disconnect, any other emission reports a connection, and a null callback is
                // skipped.
                if (controller.manualDisconnecting) {
                    controller.cleanUp()
                    controller.heartRateCallback?.onDisconnected()
                } else {
                    controller.heartRateCallback?.onConnected()
                }
            }
            2 -> {
                if (controller.manualDisconnecting) {
                    controller.cleanUp()
                    controller.heartRateCallback?.onDisconnected()
                } else {
                    controller.heartRateCallback?.onConnected()
                }
            }
            else -> {
                controller.heartRateCallback!!
            }
        }
    }
}
