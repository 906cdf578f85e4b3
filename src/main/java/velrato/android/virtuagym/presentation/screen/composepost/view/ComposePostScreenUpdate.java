/*
 * Compose restart lambda that replays one of two screen composables with the captured view model
 * and long value. Kind 0 calls PreCompose, and any other kind calls RemoveDialog.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposePostScreenUpdate implements Function2 {

    public final int kind;
    public final ComposePostViewModel viewModel;
    public final long seed;
    public final int changedFlags;

    /**
     * Kind comes last here but is read first in invoke; it stays fixed for the lambda's lifetime.
     */
    public ComposePostScreenUpdate(ComposePostViewModel viewModel, long seed, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.seed = seed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0 -> {
                // Both branches force bit 0 of the captured mask before updateChangedFlags, so a
                // mask of 2 becomes 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposePostScreenKt.PreCompose(viewModel, seed, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposePostScreenKt.RemoveDialog(viewModel, seed, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
