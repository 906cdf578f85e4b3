/*
 * A LinearLayout that stacks its children vertically and holds a nullable sets-update listener and
 * the activity's editable data.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData

@StabilityInferred(parameters = 0)
class ActivityEditorStrengthView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Declares no members of its own, so implementers supply only the TordeZaRowView.Listener
     * callbacks.
     */
    interface Listener : TordeZaRowView.Listener

    var setsUpdateListener: Listener? = null
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var data: ActivityEditableData

    init {
        orientation = VERTICAL
    }
}
