/*
 * Runs one of three equipment filter actions on the presenter, chosen by the fixed mode: clear and
 * confirm, select all, or clear only.
 */
package velrato.android.common.presentation.screen.selmero.presenter


class FilterEquipmentAction(private val presenter: FilterEquipmentPresenter, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                presenter.deselectAll()
                presenter.confirmSelection()
            }

            1 -> {
                for (option in presenter.filterOptions) {
                    option.isSelected = true
                }
                // Options are changed in place, so the adapter refresh and the select-all button
                // update have to come after the loop.
                presenter.view.refreshAdapter()
                presenter.updateSelectAllButton()
            }

            else -> {
                presenter.deselectAll()
            }
        }
    }
}
