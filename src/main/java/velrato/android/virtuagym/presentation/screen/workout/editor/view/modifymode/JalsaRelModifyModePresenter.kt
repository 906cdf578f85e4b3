package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.presentation.widget.modifymode.ModifyModePresenter
import javax.inject.Inject

/**
 * This binds the generic modify-mode presenter to the workout editor's mode and listener types.
 */
class JalsaRelModifyModePresenter @Inject constructor(modifyMode: JalsaRelModifyMode) : ModifyModePresenter<JalsaRelModifyMode.Listener, JalsaRelModifyMode>(modifyMode) {

    /** The editor's presenter receives the mode's menu taps and reloads the workout when the mode ends. */
    fun attach(presenter: JalsaRelPresenter) {
        modifyMode.presenter = presenter
        modifyMode.listener = presenter
    }

    /** Ends the action mode, if one is showing. */
    fun finishModifyMode() {
        finishActionMode()
    }

    fun cancel() {
        finishActionMode()
    }

    /**
     * Shows the action mode while any activity of the selected day is checked, refreshing its menu
     * when it already shows, and ends it once none is.
     */
    fun showActionModeIfActivitiesAreChecked() {
        val presenter = modifyMode.presenter ?: return
        if (presenter.selector.isAnySelected()) {
            // Linked groups alone offer unlink, a linkable selection offers link, as training details' menu shows them.
            val selected = ArrayList<Any?>(presenter.selector.getSelectedItems())
            modifyMode.unlinkVisible = SelectionLinkableValidator.containsOnlyLinkedActivities(selected)
            modifyMode.linkVisible = !modifyMode.unlinkVisible && SelectionLinkableValidator.isLinkableSelection(selected)
            if (modifyMode.isActionModeActive()) {
                modifyMode.invalidateActionMode()
            } else {
                modifyMode.actionMode = presenter.view.startSupportActionMode(modifyMode)
            }
        } else {
            finishActionMode()
        }
    }
}
