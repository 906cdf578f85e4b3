/*
 * Handles the two clicks of the zone selection sheet: type 0 selects the only zone directly or
 * reveals the list, and any other type dismisses through the content's listener.
 */
package velrato.android.features.devices.presentation.widget.obvador.selection.view

import android.view.View

class ObvadorSelectionClickListener(private val content: ObvadorSelectionBottomSheetContent, private val type: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                val presenter = content.presenter
                // A single zone is selected right away, otherwise the list is shown
                if (presenter.zoneItems.size == 1) {
                    // With exactly one zone, first() returns that zone.
                    presenter.view.notifyZoneSelected(presenter.zoneItems.first())
                } else {
                    presenter.view.setContentVisible(true)
                }
            }
            else -> content.listener.onDismiss()
        }

    }
}
