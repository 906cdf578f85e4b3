/*
 * Restarts PodiumItem with every argument from its first call. The Compose runtime calls invoke
 * with a Composer and an Integer, and the stored modifier, entry, loader, position, three sizes,
 * highlight flag and click callback are passed back in their original order.
 */
package app.wellevex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.view.PodiumKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PodiumItemLambda implements Function2 {

    public final Modifier modifier;

    public final LeaderboardEntry entry;

    public final ImageLoader imageLoader;
    public final int position;
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final boolean highlighted;

    public final Function1 onClick;
    public final int changedFlags;
    /**
     * Mask of parameters that were omitted and should take their default values; unlike
     * changedFlags, it is passed through unchanged.
     */
    public final int defaultFlags;

    public PodiumItemLambda(Modifier modifier, LeaderboardEntry leaderboardEntry, ImageLoader imageLoader, int position, float firstSize, float secondSize, float thirdSize, boolean highlighted, Function1 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.entry = leaderboardEntry;
        this.imageLoader = imageLoader;
        this.position = position;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets bit 0 set and updateChangedFlags applied, forcing the restarted
        // item to recompose. defaultFlags stays untouched so that defaulted parameters resolve
        // exactly as they did on the first call.
        PodiumKt.PodiumItem(this.modifier, this.entry, this.imageLoader, this.position, this.firstSize, this.secondSize, this.thirdSize, this.highlighted, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
