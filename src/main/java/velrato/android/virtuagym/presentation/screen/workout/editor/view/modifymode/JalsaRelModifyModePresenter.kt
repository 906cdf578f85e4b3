package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import velrato.android.virtuagym.presentation.widget.modifymode.ModifyModePresenter
import javax.inject.Inject

/**
 * This binds the generic modify-mode presenter to the workout editor's mode and listener types.
 */
class JalsaRelModifyModePresenter @Inject constructor(modifyMode: JalsaRelModifyMode) : ModifyModePresenter<JalsaRelModifyMode.Listener, JalsaRelModifyMode>(modifyMode)
