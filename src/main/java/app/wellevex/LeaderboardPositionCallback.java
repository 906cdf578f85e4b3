/*
 * Turns a one-argument callback into a no-argument Function0 by binding a leaderboard entry's
 * userId, so a click can report which user was chosen; invoke passes that id and returns Unit.
 */
package app.wellevex;

import velrato.android.features.fitpoints.domain.model.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaderboardPositionCallback implements Function0 {

    public final LeaderboardEntry entry;

    public final Function1 callback;
    public final int variant;

    public LeaderboardPositionCallback(LeaderboardEntry leaderboardEntry, Function1 callback, int variant) {
        this.variant = variant;
        this.entry = leaderboardEntry;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // All three branches are identical, so the value of variant has no effect on the result.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.entry.userId);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.entry.userId);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.entry.userId);
                return Unit.INSTANCE;
        }
    }
}
