/*
 * Restart lambda for ParticipantsList that stores a list, a count, an image loader and a click
 * callback, and replays that call with the Composer passed to invoke. The int passed alongside is
 * ignored, and both variant branches are identical.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.image.loader.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupDetailListLambda implements Function2 {
    public final int variant;
    public final List items;
    /**
     * Passed separately from items and not checked against items.size() here, so the two can
     * differ.
     */
    public final int count;
    public final ImageLoader imageLoader;
    public final Function0 onClick;
    public final int changed;

    public GroupDetailListLambda(List items, int count, ImageLoader imageLoader, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.count = count;
        this.imageLoader = imageLoader;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets the force bit, e.g. stored 0 becomes 1, so the list recomposes
                // instead of skipping on restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.ParticipantsList(this.items, this.count, this.imageLoader, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.ParticipantsList(this.items, this.count, this.imageLoader, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
