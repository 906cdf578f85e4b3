package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the editor's strength or cardio inputs. Ending the edit clears the focus inside, so the
 * focused field's focus-lost handler hands its last value to the presenter before the screen
 * closes.
 */
class ActivityEditorContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun stopEditing() {
        findFocus()?.clearFocus()
    }
}
