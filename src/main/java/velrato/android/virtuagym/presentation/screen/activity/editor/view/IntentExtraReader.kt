/*
 * Reads one of three editor intent extras, chosen by a fixed integer code.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

/** Reads one of the editor's intent extras, chosen by [extra]. */
class IntentExtraReader(
    private val activity: ActivityEditorActivity,
    private val extra: Int
) : () -> Any? {

    override fun invoke(): Any? = when (extra) {
        // A hard cast to a non-null type, so a missing or differently typed extra throws.
        0 -> activity.intent.getSerializableExtra("extra_editable_data") as ActivityEditableData
        // Gives -1 when absent; the input-field extra below uses a safe cast and yields null
        // instead.
        1 -> activity.intent.getIntExtra("extra_selected_set_position", -1)
        else -> activity.intent.getSerializableExtra("extra_selected_input_field") as? ActivityEditorPresenter.InputFieldType
    }
}
