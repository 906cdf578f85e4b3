/*
 * Compose restart lambda that re-runs one of two fitpoints composables with captured arguments.
 * The constructor overload picks the target. The one taking onClick before tint sets kind 1, and
 * invoke then calls FitpointsBottomSheetContainer. The one taking tint first sets kind 0, and
 * invoke then calls FitpointsInfoLabel.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view.FitpointsExplanationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposePostFitpointsContent implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final long tint;
    public final int changedFlags;

    public ComposePostFitpointsContent(boolean enabled, Function0 onClick, long tint, int changedFlags) {
        kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }
    public ComposePostFitpointsContent(boolean enabled, long tint, Function0 onClick, int changedFlags) {
        kind = 0;
        this.enabled = enabled;
        this.tint = tint;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        switch (kind) {
            case 0 -> {
                // p1 is only cast to Integer and its value is never read, so an argument that is
                // not an Integer throws.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 is set on the captured flags before updateChangedFlags, so changedFlags 6
                // becomes 7. The result goes to the composable as its changed mask.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposePostScreenKt.FitpointsInfoLabel(tint, this.onClick, this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                FitpointsExplanationScreenKt.FitpointsBottomSheetContainer(tint, onClick, enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
