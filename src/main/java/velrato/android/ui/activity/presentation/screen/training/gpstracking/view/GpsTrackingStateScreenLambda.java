/*
 * Keeps a tracking state, a duration formatter and two padding values so that
 * OpenWorkoutStartedScreenKt.OpenWorkoutTrackingComponents can be called again with exactly those
 * arguments. invoke passes the same state object captured at construction, together with the
 * composer it receives and the stored changed bits.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the open workout tracking components composable.
 */
public final class GpsTrackingStateScreenLambda implements Function2<Composer, Integer, Unit> {
    public final GpsTrackingState state;
    public final DurationFormatter durationFormatter;
    /**
     * Both paddings are passed through unchanged, horizontal first, then vertical.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int changedFlags;

    public GpsTrackingStateScreenLambda(
            GpsTrackingState state,
            DurationFormatter durationFormatter,
            float horizontalPadding,
            float verticalPadding,
            int changedFlags
    ) {
        this.state = state;
        this.durationFormatter = durationFormatter;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Unboxed and discarded; only changedFlags with bit 0 set, e.g. 2 becoming 3, is passed
        // on.
        integer.intValue();
        OpenWorkoutStartedScreenKt.OpenWorkoutTrackingComponents(
                state,
                durationFormatter,
                horizontalPadding,
                verticalPadding,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
