/*
 * Wraps one of three composable calls as a Function2 of composer and change flags. The kind field
 * picks the call, and the stored content is cast to the type that call needs. Each branch passes
 * the stored flag and the stored flags, with the lowest bit set and run through
 * updateChangedFlags, instead of anything from the second invoke argument. The three-argument
 * constructor always builds kind 1, while the four-argument one takes the kind explicitly.
 */
package compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import velrato.android.credit_history.screen.credits.view.CreditDetailScreenKt;
import velrato.android.features.progress.presentation.widget.card.ProgressWidgetKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.DisabledMapOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    /**
     * 0 renders ProgressWidget, 1 renders AnimatedVisibilityField, and any other value renders
     * DisabledMapOverlay. content must match the chosen branch, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final int flags;

    public ComposeScreenLambda(boolean flag, ComposableLambda content, int flags) {
        this.kind = 1;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.content;
                boolean flag = this.flag;
                int flags = this.flags;
                // flags | 1 forces the lowest bit on; with flags 6, the value passed to
                // updateChangedFlags is 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProgressWidgetKt.ProgressWidget(modifier, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean flag = this.flag;
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                int flags = this.flags;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CreditDetailScreenKt.AnimatedVisibilityField(flag, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                GpsTrackingViewModel gpsTrackingViewModel = (GpsTrackingViewModel) this.content;
                boolean flag = this.flag;
                int flags = this.flags;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DisabledMapOverlayKt.DisabledMapOverlay(gpsTrackingViewModel, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters come in the order flags, flag, kind, content, which differs from the field order.
     * For example, kind 2 with a GpsTrackingViewModel selects the default branch.
     */
    public ComposeScreenLambda(int flags, boolean flag, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.flags = flags;
    }
}
