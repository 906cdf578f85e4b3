package velrato.android.virtuagym.presentation.screen.activity.editor.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the focus delay, then puts the cursor at the end of the note and shows the keyboard.
 */
internal class ActivityEditorActivityInitPersonalNoteSelectionListenerClosure(
    private val activity: ActivityEditorActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(activity.focusDelayMillis)
        activity.binding.personalNote.setSelection(activity.binding.personalNote.text.length)
        activity.softKeyboardController.showKeyboardDeferred(activity.binding.personalNote)
    }
}
