/*
 * Focus listener shared by the cardio editor inputs and the activity editor's note field; an
 * integer type fixed at construction picks both the handler and the class the stored target is
 * cast to. Types 0 to 5 pass the new focus state to a static CardioEditorView handler for
 * calories, hours, minutes, seconds, distance or speed. Any other type treats the target as an
 * ActivityEditorActivity and reacts only when focus is gained, marking the note field as selected
 * and handing it the current note text.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EditorFocusChangeListener implements View.OnFocusChangeListener {
    public final int listenerType;
    /**
     * Held as KeyEvent.Callback because both views and activities implement it, which lets one
     * listener class serve either kind of target.
     */
    public final KeyEvent.Callback target;

    public EditorFocusChangeListener(KeyEvent.Callback callback, int listenerType) {
        this.listenerType = listenerType;
        this.target = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        KeyEvent.Callback callback = this.target;
        // The type code must match the target's class: codes 0 to 5 need a CardioEditorView and
        // any other code needs an ActivityEditorActivity, otherwise the cast throws
        // ClassCastException.
        switch (this.listenerType) {
            case 0:
                CardioEditorView.onCaloriesFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            case 1:
                CardioEditorView.onHoursFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            case 2:
                CardioEditorView.onMinutesFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            case 3:
                CardioEditorView.onSecondsFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            case 4:
                CardioEditorView.onDistanceFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            case 5:
                CardioEditorView.onSpeedFocusChanged((CardioEditorView) callback, hasFocus);
                return;
            default:
                // Losing focus on the note field does nothing here; only gaining focus updates the
                // selection.
                if (hasFocus) {
                    ActivityEditorPresenter.InputFieldType inputFieldType = ActivityEditorPresenter.InputFieldType.NOTE;
                    ActivityEditorActivity activityEditorActivity = (ActivityEditorActivity) callback;
                    // The selected field type is stored on the activity before
                    // onInputFieldSelected receives the personalNote text from the current editor
                    // state.
                    activityEditorActivity.selectedInputFieldType = inputFieldType;
                    activityEditorActivity.onInputFieldSelected(activityEditorActivity.getEditorState().personalNote);
                    // When the editor state says no personal note is available, a coroutine is
                    // launched in the activity's lifecycle scope with an empty context and default
                    // start, so it runs tied to that lifecycle and is cancelled when the lifecycle
                    // is destroyed.
                    if (!activityEditorActivity.getEditorState().isPersonalNoteAvailable) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityEditorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityEditorActivityInitPersonalNoteSelectionListenerClosure(activityEditorActivity));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
