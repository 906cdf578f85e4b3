/*
 * Maps a row click to one of two reactions, chosen by the mode fixed at construction. In mode 0, a
 * row with a weight gets a coroutine for weight input, and any other row notifies its listener.
 * Every other mode only notifies. Each call reads hasWeight, listener and position from the row at
 * that moment, skips a null listener and always returns Unit.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view;

import androidx.lifecycle.LifecycleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Click action of a strength set row; mode 0 opens the weight input when the row has one.
 */
public final class TordeZaRowClickAction implements Function0 {

    public final int mode;
    public final TordeZaRowView row;

    public TordeZaRowClickAction(TordeZaRowView row, int mode) {
        this.mode = mode;
        this.row = row;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                if (row.hasWeight) {
                    // In mode 0, weight rows never reach onSetClicked; the closure instead runs in
                    // the row's lifecycle coroutine scope.
                    BuildersKt.c(LifecycleKt.getCoroutineScope(row.getLifecycle()), null, null,
                            new TordeZaRowViewShowKeyboardForWeightInputClosure(row, null), 3);
                } else if (row.listener != null) {
                    row.listener.onSetClicked(row.position);
                }
                break;
            default:
                if (row.listener != null) {
                    row.listener.onSetClicked(row.position);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
