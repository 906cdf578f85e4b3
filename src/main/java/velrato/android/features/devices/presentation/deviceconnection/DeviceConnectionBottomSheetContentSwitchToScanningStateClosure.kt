/*
 * Runs as a suspend block on a CoroutineScope, rewriting the scanning label every 200 ms. The loop
 * has no exit of its own, so the coroutine running it must be cancelled to stop it.
 */
package velrato.android.features.devices.presentation.deviceconnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Cycles the scanning text through zero to three dots until cancelled.
internal class DeviceConnectionBottomSheetContentSwitchToScanningStateClosure(
    private val content: DeviceConnectionBottomSheetContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        while (true) {
            val currentText = content.binding.connectionScanningText.text.toString()
            val nextText = when {
                // Resets once the text has three characters: "..." becomes empty, and any shorter
                // text, such as ".", gains one dot.
                currentText.length == 3 -> ""
                else -> "$currentText."
            }

            content.binding.connectionScanningText.text = nextText

            delay(200L)
        }
    }
}
