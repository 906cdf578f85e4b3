/*
 * Restart lambda that lets Compose re-run LeaderboardTabKt.LeaderboardItem for one leaderboard
 * row: it captures the row's entry, image loader, background color, highlight flag and click
 * callback, and when invoked with a Composer repeats the call with them.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardEntryRow implements Function2 {
    public final long $backgroundColor;
    public final int $$changed;
    public final LeaderboardEntry $entry;
    public final ImageLoader $imageLoader;
    public final Function1 $onClick;
    public final boolean $isHighlighted;

    public LeaderboardEntryRow(LeaderboardEntry leaderboardEntry, ImageLoader imageLoader, long backgroundColor, boolean isHighlighted, Function1 onClick, int changed) {
        this.$entry = leaderboardEntry;
        this.$imageLoader = imageLoader;
        this.$backgroundColor = backgroundColor;
        this.$isHighlighted = isHighlighted;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; it is only cast and null-checked, and its value
        // does not affect the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags are ORed with 1 and passed through updateChangedFlags, so the
        // restarted call receives adjusted flags rather than the original ones.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LeaderboardTabKt.LeaderboardItem(this.$entry, this.$imageLoader, this.$backgroundColor, this.$isHighlighted, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
