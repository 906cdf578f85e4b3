/*
 * Drives the zone selection sheet. It remembers the content view and may skip straight to the zone
 * list for coaching users. It then loads zone items in its coroutine scope and hands either the
 * list or an error back to the view.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ObvadorSelectionItemInteractor
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ObvadorSelectionPresenter @Inject constructor() : Presenter() {
    @Inject lateinit var zoneItemInteractor: ObvadorSelectionItemInteractor
    @Inject lateinit var userDetails: UserDetails

    var zoneItems = emptyList<ZoneItem>()
    lateinit var view: ObvadorSelectionBottomSheetContent

    fun loadZones(content: ObvadorSelectionBottomSheetContent, zoneId: Long?) {
        view = content

        // Coaching users go directly to the zone list. Other users keep the current layout until
        // the positive button calls setContentVisible(true).
        if (userDetails.hasCoachingFeatures()) {
            content.setContentVisible(false)
        }

        coroutineScope.launch {
            // On failure, zoneItems keeps its earlier value and only showError runs.
            val result = runCatching {
                zoneItems = zoneItemInteractor.getZoneItems(zoneId)
            }
            if (result.isFailure) {
                view.showError()
            }
            if (result.isSuccess) {
                view.showZones(zoneItems)
            }
        }
    }

    interface View
}
