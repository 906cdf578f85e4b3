/*
 * Handles the two outcomes of loading workout library items for a presenter's card. Kind 0 treats
 * the result as a list and any other kind treats it as a failure. A non-empty list fills the
 * compact adapter and shows the card, while an empty list or a failure hides it.
 */
package workouts

import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter
import velrato.android.common.presentation.adapter.ListItem

class LibraryCardResultHandler(@JvmField val owner: WorkoutsLibraryCardPresenter, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val libraryPaths: List<*> = result as List<*>
                if (!libraryPaths.isEmpty()) {
                    val view = owner.view ?: return
                    // Only ListItem entries are passed to the adapter, and all other elements are
                    // dropped.
                    view.adapterCompact.setItems(libraryPaths.filterIsInstance<ListItem>())
                    view.adapterCompact.notifyDataSetChanged()
                    view.setVisible()
                    return
                }
                owner.view?.setGone()
            }

            else -> {
                val error: Throwable = result as Throwable
                owner.view?.setGone()
            }
        }
    }
}
