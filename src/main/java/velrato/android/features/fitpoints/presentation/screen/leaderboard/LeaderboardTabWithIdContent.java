/*
 * Restart lambda that lets Compose call LeaderboardTabKt.InitialLoader again with the captured
 * leaderboard id and the captured changed flags, ORed with 1 and passed through
 * updateChangedFlags.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderboardTabWithIdContent implements Function2 {
    public final int $$changed;
    public final long $leaderboardId;

    public LeaderboardTabWithIdContent(long leaderboardId, int changed) {
        this.$leaderboardId = leaderboardId;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed but never used; a null there would throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LeaderboardTabKt.InitialLoader(this.$leaderboardId, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
