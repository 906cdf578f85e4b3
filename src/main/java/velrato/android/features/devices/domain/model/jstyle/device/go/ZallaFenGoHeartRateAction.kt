/*
 * An RxJava Action1 that turns each emitted value into a measuring-callback event picked by
 * caseIndex: 0 reports onConnected, and every index other than 0 and 1 reports onDisconnected.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import rx.functions.Action1

class ZallaFenGoHeartRateAction(val controller: ZallaFenGoHeartRateController, val caseIndex: Int) : Action1<Any?> {
    override fun call(o: Any?) {
        // The emitted value must be an Int, otherwise this cast throws before any callback runs.
        o as Int
        when (caseIndex) {
            0 -> controller.measuringCallback?.onConnected()
            1 -> {
                controller.measuringCallback!!
            }
            2 -> controller.measuringCallback?.onDisconnected()
            3 -> controller.measuringCallback?.onDisconnected()
            4 -> controller.measuringCallback?.onDisconnected()
            else -> controller.measuringCallback?.onDisconnected()
        }
    }
}
