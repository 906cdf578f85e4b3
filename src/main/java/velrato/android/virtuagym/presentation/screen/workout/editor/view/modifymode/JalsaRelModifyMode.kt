/*
 * Turns taps in the workout editor's contextual action bar into copy, move, delete, check/uncheck
 * all, link and unlink calls on the listener. The modify-mode presenter sets the link and unlink
 * flags from the selection, then starts or invalidates the mode. onPrepareActionMode then copies
 * those flags and the toggle state onto the menu.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import velrato.android.virtuagym.presentation.widget.modifymode.ModifyMode
import velrato.android.virtuagym.pro.huxsport.R

class JalsaRelModifyMode(activity: AppCompatActivity) : ModifyMode<JalsaRelModifyMode.Listener>(activity) {

    /**
     * Sets what the toggle runs next: false makes the next tap uncheck all, true makes it check
     * all.
     */
    var allChecked = false
    /**
     * Both visibility flags are read only in onPrepareActionMode, so they must be set before the
     * mode starts or is invalidated.
     */
    var unlinkVisible = false
    var linkVisible = false

    /** Receives the menu taps; the editor's presenter sets itself here. */
    var listener: Listener? = null

    interface Listener : ModifyMode.Listener {
        fun copy()
        fun move()
        fun delete()
        fun checkAll()
        fun uncheckAll()
        fun link()
        fun unlink()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_copy -> {
                listener!!.copy()
            }
            R.id.menu_move -> {
                listener!!.move()
            }
            R.id.menu_delete -> {
                listener!!.delete()
            }
            R.id.toggle_all_none -> {
                if (allChecked) {
                    listener!!.checkAll()
                } else {
                    listener!!.uncheckAll()
                }
                // Starting from false, the first tap calls uncheckAll and the title becomes check
                // all, and the second calls checkAll and the title goes back, so the title names
                // the next tap's action.
                allChecked = !allChecked
                item.setTitle(if (allChecked) R.string.menu_check_all else R.string.menu_uncheck_all)
            }
            R.id.link -> {
                listener!!.link()
            }
            R.id.unlink -> {
                listener!!.unlink()
            }
        }
        // Every item, matched or not, is reported as handled.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.findItem(R.id.toggle_all_none).setTitle(if (allChecked) R.string.menu_check_all else R.string.menu_uncheck_all)
        menu.findItem(R.id.link).isVisible = linkVisible
        menu.findItem(R.id.unlink).isVisible = unlinkVisible

        return false
    }
}
