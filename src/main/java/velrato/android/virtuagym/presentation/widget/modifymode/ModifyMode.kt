/*
 * Base ActionMode callback for the workout editor's modify mode. It inflates the mode's menu. When
 * the mode ends, it clears the presenter's selection and reloads the workout. The caller sets
 * actionMode when starting the mode, and this class clears it on destroy, so a non-null value
 * means active.
 */
package velrato.android.virtuagym.presentation.widget.modifymode

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.JalsaRelPresenter
import velrato.android.virtuagym.pro.huxsport.R

abstract class ModifyMode<ListenerType: ModifyMode.Listener>(
        protected val activity: AppCompatActivity
) : ActionMode.Callback {

    interface Listener {
    }

    var presenter: JalsaRelPresenter? = null

    var actionMode: ActionMode? = null

    private var menu: Menu? = null

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        actionMode.menuInflater.inflate(R.menu.menu_workout_editor_modify_mode, menu)
        this.menu = menu
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        this.actionMode = null
        // The presenter must be assigned before the mode ends, or this throws.
        val presenter = presenter!!
        presenter.selector.clearSelection()
        presenter.loadWorkout()
    }

    fun isActionModeActive(): Boolean = actionMode != null

    /**
     * Does nothing when no mode is active, so callers may invoke it at any time.
     */
    fun invalidateActionMode() {
        if (isActionModeActive()) {
            actionMode!!.invalidate()
        }
    }

}
