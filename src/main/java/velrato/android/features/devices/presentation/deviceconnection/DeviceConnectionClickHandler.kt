/*
 * Dispatches a view click to the content's listener by kind: 0 reaches the primary button
 * callback, and every other value reaches the secondary one.
 */
package velrato.android.features.devices.presentation.deviceconnection

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent

// Click handlers of the content's views, selected by [kind].
class DeviceConnectionClickHandler(
    val content: DeviceConnectionBottomSheetContent,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                content.listener.onPrimaryButtonClicked()
            }

            else -> {
                // Tracked before the listener runs, so the event is logged even if that callback
                // throws.
                content.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_EXPLORE_HEART_RATE_WEARABLES)
                content.listener.onSecondaryButtonClicked()
            }
        }
    }
}
