/*
 * Kotlin Function0 action that, each time it is invoked, launches a coroutine in the held
 * lifecycle scope to run a CoachClubSwitcherSwitchToClosure built from the stored switcher, club
 * id, user id and callback.
 */
package velrato.android.virtuagym.domain.coach;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class CoachClubSwitchAction implements Function0<Unit> {
    public final LifecycleCoroutineScope scope;
    public final CoachClubSwitcher switcher;
    public final long clubId;
    public final long userId;
    public final Function0<Unit> callback;

    public CoachClubSwitchAction(LifecycleCoroutineScope scope, CoachClubSwitcher switcher, long clubId, long userId, Function0<Unit> callback) {
        this.scope = scope;
        this.switcher = switcher;
        this.clubId = clubId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
        // schedules the closure at once; the Job that launch returns is not kept, so callers
        // cannot join or cancel it.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoachClubSwitcherSwitchToClosure(this.switcher, this.clubId, this.userId, this.callback));
        // Returns Unit.INSTANCE as soon as the closure has been launched.
        return Unit.INSTANCE;
    }
}
