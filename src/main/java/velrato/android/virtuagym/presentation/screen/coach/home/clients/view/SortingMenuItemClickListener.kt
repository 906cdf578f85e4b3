/*
 * When a popup menu item is picked, its title is looked up as a sort option, the sort label shows
 * the title and the popup closes. The option's technicalName is saved in prefs under
 * "sort_clients_option" and set as the model's current sort before the clients are refreshed.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import android.view.MenuItem
import android.widget.PopupMenu
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel.SortingOptions

class SortingMenuItemClickListener (
    val optionsByTitle: Map<String, SortingOptions>,
    val fragment: CoachHomeClientListFragment,
    val popupMenu: PopupMenu
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val title = item.title.toString()
        // A title not found in optionsByTitle falls back to FIRST_NAME, but the label still shows
        // the title that was picked.
        val sortingOption = optionsByTitle[title] ?: SortingOptions.FIRST_NAME

        fragment.binding.sortSpinnerText.text = item.title

        popupMenu.dismiss()

        val prefs = VelratoAppBase.prefs
        prefs.putString("sort_clients_option", sortingOption.technicalName)

        fragment.presenter.model.currentSortQuery = sortingOption
        fragment.presenter.refreshClients()

        return true
    }
}
