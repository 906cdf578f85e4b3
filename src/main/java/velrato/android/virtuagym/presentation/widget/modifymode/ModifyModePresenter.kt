/*
 * Base presenter for the modify mode it drives. finishActionMode ends the mode, which clears the
 * selection, only while it is active.
 */
package velrato.android.virtuagym.presentation.widget.modifymode

import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.JalsaRelModifyMode

abstract class ModifyModePresenter<Listener : ModifyMode.Listener, Mode : ModifyMode<Listener>>(
        protected val modifyMode: JalsaRelModifyMode
) {
    fun finishActionMode() {
        if (modifyMode.isActionModeActive()) {
            modifyMode.actionMode!!.finish()
        }
    }


}
