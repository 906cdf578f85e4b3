/*
 * Restart lambda for JoinGroupActionButton that holds a view model, a long value and the original
 * changed flags. Each invoke casts its first argument to Composer, ignores the second, and replays
 * the button call; all three switch branches are the same, so variant 0, 1 or any other value
 * behaves identically.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupDetailModelLambda implements Function2 {
    public final int variant;
    public final GroupDetailViewModel viewModel;
    /**
     * Passed through unchanged as JoinGroupActionButton's second argument.
     */
    public final long color;
    public final int changed;

    public GroupDetailModelLambda(GroupDetailViewModel groupDetailViewModel, long color, int changed, int variant) {
        this.variant = variant;
        this.viewModel = groupDetailViewModel;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets the force bit, e.g. stored 0 becomes 1, so the button
                // recomposes rather than skipping on restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.JoinGroupActionButton(this.viewModel, this.color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.JoinGroupActionButton(this.viewModel, this.color, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.JoinGroupActionButton(this.viewModel, this.color, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
