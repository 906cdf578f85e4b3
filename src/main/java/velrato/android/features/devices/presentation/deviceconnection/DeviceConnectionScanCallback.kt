// Two cases below reach classes that kotlinx.coroutines marks internal (public in its bytecode);
// Kotlin lets this file name them only with these suppressions and the opt-in.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package velrato.android.features.devices.presentation.deviceconnection

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog
import velrato.android.features.devices.presentation.widget.bleScanner.DeviceItem
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlin.coroutines.CoroutineContext

// Three-argument callbacks selected by [kind]; the first two handle Bluetooth scan results.
@Suppress("UNCHECKED_CAST")
class DeviceConnectionScanCallback(
    val target: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val device = first as BluetoothDevice
                val deviceCode = second as Int?
                val serviceUuids = third as List<ParcelUuid>?
                return DeviceConnectionBottomSheetContent.handleScanResult(
                    target as DeviceConnectionBottomSheetContent,
                    device,
                    deviceCode,
                    serviceUuids,
                )
            }

            1 -> {
                val device = first as BluetoothDevice
                val deviceCode = second as Int?
                val serviceUuids = third as List<ParcelUuid>?
                val dialog = target as BLEDeviceScannerDialog
                val namePattern = dialog.deviceNamePattern
                // An empty pattern disables the name filter entirely.
                val hasNamePattern = namePattern.length > 0

                // When a service UUID is required, the device must advertise it.
                val requiredUuid = dialog.serviceUuid
                // With a required UUID, a device advertising no UUIDs or none equal to it is
                // dropped.
                if (requiredUuid != null) {
                    val matchingUuids = serviceUuids?.filter { it.uuid == requiredUuid }
                    if (matchingUuids == null || matchingUuids.isEmpty()) {
                        return Unit
                    }
                }

                // A device reporting a different code is rejected; a matching code skips the name check.
                val requiredCode = dialog.deviceCode
                val codeMatches: Boolean
                if (requiredCode != null) {
                    val isSameCode = deviceCode != null && deviceCode == requiredCode
                    // A device with no code is not rejected here; it falls through to the name
                    // check because codeMatches stays false.
                    if (!isSameCode && deviceCode != null) {
                        return Unit
                    }
                    codeMatches = isSameCode
                } else {
                    codeMatches = false
                }

                // A confirmed code match skips the name check; otherwise a non-empty pattern must
                // match the device name.
                if (hasNamePattern && !codeMatches) {
                    if (!Regex(namePattern).matches(device.name ?: "")) {
                        return Unit
                    }
                }

                val items = dialog.deviceItems
                val size = items.size
                // Duplicate scan results for one address are ignored, so each device appears once
                // in the list.
                for (i in 0 until size) {
                    if (items[i].address == device.address) {
                        return Unit
                    }
                }
                items.add(DeviceItem(device.name, device.address, device))
                // Refresh only after a new item is added, not for rejected or repeated results.
                dialog.refreshList()
                return Unit
            }

            2 -> {
                val error = first as Throwable
                (target as (Throwable) -> Unit).invoke(error)
                return Unit
            }

            3 -> {
                // The channel's cancellation handler for a select receive: an element received but
                // not delivered goes to the channel's onUndeliveredElement.
                val instance = first as SelectInstance<*>
                val channel = target as BufferedChannel<Any?>
                return { _: Throwable, _: Any?, _: CoroutineContext ->
                    if (third != null) channel.onUndeliveredElement?.invoke(third)
                }
            }

            else -> {
                (target as SemaphoreAndMutexImpl).release()
                return Unit
            }
        }
    }
}
