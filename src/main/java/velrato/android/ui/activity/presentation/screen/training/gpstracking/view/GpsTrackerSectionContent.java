/*
 * Stores the arguments of either the club sharing button or the heart rate box composable so the
 * call can be repeated with the same modifier, view model and activity. Which one runs is fixed by
 * the constructor used, since the two overloads differ only in the order of the modifier and view
 * model parameters. invoke passes the composer it receives and the stored changed bits with their
 * lowest bit set.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the club sharing button (variant 0) or the heart rate box (variant 1).
 */
public final class GpsTrackerSectionContent implements Function2<Composer, Integer, Unit> {

    /**
     * Only ever 0 or 1, set by the constructor and never changed afterwards.
     */
    public final int variant;
    public final GpsTrackerActivity activity;
    public final Modifier modifier;
    public final GpsTrackingViewModel viewModel;
    public final int changedFlags;

    /**
     * Modifier before view model selects variant 0; swapping those two arguments at a call site
     * switches to the heart rate box with no compile error.
     */
    public GpsTrackerSectionContent(
            GpsTrackerActivity activity,
            Modifier modifier,
            GpsTrackingViewModel viewModel,
            int changedFlags
    ) {
        this.variant = 0;
        this.activity = activity;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * View model before modifier selects variant 1.
     */
    public GpsTrackerSectionContent(
            GpsTrackerActivity activity,
            GpsTrackingViewModel viewModel,
            Modifier modifier,
            int changedFlags
    ) {
        this.variant = 1;
        this.activity = activity;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Unboxed and discarded; changedFlags is the only flag source for either callee.
        flags.intValue();
        switch (variant) {
            case 0:
                // Both callees take the flags first and the composer second, unlike
                // BottomSheetMapContent, which takes them last; e.g. a stored 4 is passed as 5.
                ClubSharingButtonKt.ClubSharingButton(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        composer,
                        modifier,
                        viewModel,
                        activity);
                return Unit.INSTANCE;
            case 1:
            // Since variant is final and only 0 or 1, default here is reached only for variant 1.
            default:
                HeartRateBoxKt.HeartRateBox(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        composer,
                        modifier,
                        viewModel,
                        activity);
                return Unit.INSTANCE;
        }
    }
}
