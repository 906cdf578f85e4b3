package velrato.android.virtuagym.presentation.screen.activity.editor.view

/**
 * Passes strength editor events to the editor activity.
 */
class ActivityEditorActivityUpdateStrengthDataClosure(
    private val activity: ActivityEditorActivity,
) : StrengthEditorView.Listener
