/*
 * Restart lambda for ParticipantCard: it keeps a modifier, a flag, an image URL, an image loader
 * and an int index, and on invoke replays the card with the supplied Composer and the stored
 * changed bits with the force bit set. Both variant branches make the same call, so the variant
 * value has no effect on the result.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.presentation.image.loader.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupDetailImageLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean flag;
    public final String imageUrl;
    public final ImageLoader imageLoader;
    /**
     * Forwarded unchanged as the last data argument of ParticipantCard; no bounds check is done
     * here.
     */
    public final int index;
    public final int changed;

    public GroupDetailImageLambda(Modifier modifier, boolean flag, String imageUrl, ImageLoader imageLoader, int index, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.flag = flag;
        this.imageUrl = imageUrl;
        this.imageLoader = imageLoader;
        this.index = index;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets the force bit, e.g. stored 4 becomes 5, so the card recomposes
                // rather than skipping on restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageLoader imageLoader = this.imageLoader;
                int i = this.index;
                GroupDetailScreenKt.ParticipantCard(this.modifier, this.flag, this.imageUrl, imageLoader, i, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageLoader imageLoader2 = this.imageLoader;
                int index2 = this.index;
                GroupDetailScreenKt.ParticipantCard(this.modifier, this.flag, this.imageUrl, imageLoader2, index2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
