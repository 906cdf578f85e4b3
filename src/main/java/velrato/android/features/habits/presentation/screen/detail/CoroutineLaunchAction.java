/*
 * A no-argument function that wraps the stored callback in a toolbar closure and launches that
 * closure as a coroutine in the stored scope. It returns Unit without waiting for the coroutine to
 * finish.
 */
package velrato.android.features.habits.presentation.screen.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 callback;

    public CoroutineLaunchAction(CoroutineScope scope, Function1 callback) {
        this.scope = scope;
        this.callback = callback;
    }

    // Launches the toolbar coroutine in the captured scope.
    @Override
    public final Object invoke() {
        // A new closure is built on each invoke, so repeated calls launch separate coroutines that
        // share the one callback.
        HabitCollapsibleToolbarOpenSettingsClosure block = new HabitCollapsibleToolbarOpenSettingsClosure(callback);
        // The coroutine runs in the scope's own context and starts at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
        // The Job that launch returns is not kept, so this code neither observes nor cancels the
        // coroutine.
        return Unit.INSTANCE;
    }
}
