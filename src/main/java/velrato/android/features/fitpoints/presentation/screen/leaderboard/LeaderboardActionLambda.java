/*
 * Runs one of two leaderboard UI actions as a no-argument callback, with kind deciding how the
 * untyped receiver and target are cast and used. Kind 0 starts view-model work on a coroutine
 * scope, and any other kind hands an entry's user id to a callback; both return Unit.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard;

import velrato.android.features.fitpoints.domain.model.LeaderboardEntry;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class LeaderboardActionLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object target;

    public LeaderboardActionLambda(int kind, Object receiver, Object target) {
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires receiver to be a CoroutineScope and target a
                // LeaderboardViewModel; other types fail the cast.
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                LeaderboardViewModel leaderboardViewModel = (LeaderboardViewModel) this.target;
                // launch returns without waiting for the closure, which runs later in the scope's
                // own context, since EmptyCoroutineContext adds nothing to it.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LeaderboardTabLeaderboardLockedClosure(leaderboardViewModel));
                return Unit.INSTANCE;
            // Any kind other than 0 expects receiver to be a Function1 and target a
            // LeaderboardEntry, whose userId is passed on.
            default:
                Integer num = ((LeaderboardEntry) this.target).getUserId();
                ((Function1) this.receiver).invoke(num);
                return Unit.INSTANCE;
        }
    }
}
