package velrato.android.ui.activity.presentation.screen.activity.editor.view;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Shows the keyboard for the set value input of the strength set row at the given child index.
 */
public final class TordeZaRowFocusRunnable implements Runnable {

    /**
     * The child index is read when the runnable runs, not when it is created.
     */
    public final ActivityEditorStrengthView strengthView;
    public final int childIndex;

    public TordeZaRowFocusRunnable(ActivityEditorStrengthView strengthView, int childIndex) {

        this.strengthView = strengthView;
        this.childIndex = childIndex;
    }

    @Override
    public void run() {
        // getChildAt returns null for an index out of range. The instanceof check also rejects
        // null and non-row children, so nothing happens in those cases.
        View child = strengthView.getChildAt(childIndex);
        TordeZaRowView row = (child instanceof TordeZaRowView) ? (TordeZaRowView) child : null;
        if (row != null) {
            // The keyboard is shown from a coroutine tied to the row's lifecycle, in its default
            // context and start mode.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(row.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new TordeZaRowViewShowKeyboardForSetValueInputClosure(row));
        }
    }
}
