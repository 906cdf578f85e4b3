/*
 * Turns the action button row tap into a Kotlin Function0: invoke builds a suspend block from the
 * view model, navigator and context and passes it with the captured scope to BuildersKt.c.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import android.content.Context;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.virtuagym.presentation.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Function0 implementation for the action button row tap action.
 */
public final class GpsTrackingLaunchAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final GpsTrackingViewModel viewModel;
    public final Navigator navigator;
    /**
     * Held for as long as this action lives and handed to every block built in invoke.
     */
    public final Context context;

    public GpsTrackingLaunchAction(
            CoroutineScope scope,
            GpsTrackingViewModel viewModel,
            Navigator navigator,
            Context context) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // A new block is built per call, so repeated taps each produce their own block.
        ActionButtonRowKt$ActionButtonRow$1$4$1$1 coroutineBlock =
                new ActionButtonRowKt$ActionButtonRow$1$4$1$1(viewModel, navigator, context, null);
        BuildersKt.c(scope, null, null, coroutineBlock, 3);
        return Unit.INSTANCE;
    }
}
