/*
 * Runnable that moves focus to one numeric input of a CardioEditorView, choosing the field by an
 * integer action code fixed at construction and passing the view to a static focus helper.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

public final class CardioEditorRunnable implements Runnable {
    public final int action;
    public final CardioEditorView view;

    public CardioEditorRunnable(CardioEditorView cardioEditorView, int action) {
        this.action = action;
        this.view = cardioEditorView;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 pick speed, minutes, distance, calories and seconds in that order; any
        // other value, such as 5 or -1, falls through to the hours field.
        switch (this.action) {
            case 0:
                CardioEditorView.focusSpeedInput(this.view);
                return;
            case 1:
                CardioEditorView.focusMinutesInput(this.view);
                return;
            case 2:
                CardioEditorView.focusDistanceInput(this.view);
                return;
            case 3:
                CardioEditorView.focusCaloriesInput(this.view);
                return;
            case 4:
                CardioEditorView.focusSecondsInput(this.view);
                return;
            default:
                CardioEditorView.focusHoursInput(this.view);
                return;
        }
    }
}
