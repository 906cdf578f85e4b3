/*
 * Restart lambda that replays GroupDetailCollapsibleToolbar with the image loader, toolbar state,
 * view model, activity and modifier captured at construction. Compose invokes it with a Composer
 * and an int; the int is read and ignored, and the call is rebuilt from the stored fields plus the
 * stored changed flags. Each recomposition therefore receives exactly the arguments of the first
 * call, and only the Composer comes from outside.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollapsibleToolbarLambda implements Function2 {
    /**
     * Selects a branch in invoke; both branches make the identical toolbar call, so any value
     * gives the same result.
     */
    public final int variant;
    public final ImageLoader imageLoader;
    public final CollapsingToolbarScaffoldState toolbarState;
    public final GroupDetailViewModel viewModel;
    public final GroupDetailActivity activity;
    public final Modifier modifier;
    /**
     * Parameter-change bit flags from the original composable call, reused unchanged on every
     * restart.
     */
    public final int changed;

    public CollapsibleToolbarLambda(ImageLoader imageLoader, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, GroupDetailViewModel groupDetailViewModel, GroupDetailActivity groupDetailActivity, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.imageLoader = imageLoader;
        this.toolbarState = collapsingToolbarScaffoldState;
        this.viewModel = groupDetailViewModel;
        this.activity = groupDetailActivity;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR with 1 sets the lowest bit, the force flag in Compose's changed bits, so the
                // restarted toolbar recomposes instead of skipping; updateChangedFlags then adapts
                // the other bits for a restart. Example: stored 0b0110 becomes 0b0111 before that
                // adjustment.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailActivity groupDetailActivity = this.activity;
                Modifier modifier = this.modifier;
                GroupDetailCollapsibleToolbarKt.GroupDetailCollapsibleToolbar(this.imageLoader, this.toolbarState, this.viewModel, groupDetailActivity, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailActivity groupDetailActivity2 = this.activity;
                Modifier modifier2 = this.modifier;
                GroupDetailCollapsibleToolbarKt.GroupDetailCollapsibleToolbar(this.imageLoader, this.toolbarState, this.viewModel, groupDetailActivity2, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
