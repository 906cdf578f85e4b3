/*
 * Holds every argument of one footer call, including the color, the social update, the label and
 * the comment, like and reaction callbacks, so the Compose runtime can repeat that call with a new
 * Composer whenever the footer must be drawn again.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    /**
     * Color kept in the raw long form that footer takes, not converted here.
     */
    public final long color;
    public final SocialUpdate socialUpdate;
    public final boolean showActions;
    public final String label;
    public final Function0 onCommentClick;
    public final Function1 onLikeChanged;
    public final Function2 onReactionSelected;
    public final int changed;

    public FooterLambda(long color, SocialUpdate socialUpdate, boolean showActions, String label, Function0 onCommentClick, Function1 onLikeChanged, Function2 onReactionSelected, int changed) {
        this.color = color;
        this.socialUpdate = socialUpdate;
        this.showActions = showActions;
        this.label = label;
        this.onCommentClick = onCommentClick;
        this.onLikeChanged = onLikeChanged;
        this.onReactionSelected = onReactionSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A null or non-Integer second argument throws at the cast above; the changed mask then
        // gets bit 0 set, which Compose treats as a forced recomposition, and is rewritten by
        // updateChangedFlags.
        PostRowKt.footer(this.color, this.socialUpdate, this.showActions, this.label, this.onCommentClick, this.onLikeChanged, this.onReactionSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
