/*
 * A no-argument function that, when invoked, launches a coroutine in the stored scope running one
 * of two toolbar closures built around the onScroll callback, picked by an action code; it returns
 * Unit at once without waiting for the coroutine to finish.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollCoroutineLauncher implements Function0 {
    public final int action;
    public final CoroutineScope scope;
    public final Function1 onScroll;

    public ScrollCoroutineLauncher(CoroutineScope coroutineScope, Function1 onScroll, int action) {
        this.action = action;
        this.scope = coroutineScope;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke() {
        // Action 0 builds the first closure; any other value, such as 1 or -1, builds the second
        // one instead.
        return switch (this.action) {
            case 0 ->  {
                UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x1x1x1 block = new UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x1x1x1(this.onScroll, null);
                // Mask 3 marks the first two arguments, the context and start mode, as defaulted,
                // so only the scope and the block are really supplied.
                BuildersKt.launch$default(this.scope, null, null, block, 3, null);
                yield Unit.INSTANCE;
            }
            default ->  {
                UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x3x1x1x1 block = new UserProfileCollapsibleToolbarUserProfileCollapsibleToolbarClosure4x2x3x1x1x1(this.onScroll, null);
                BuildersKt.launch$default(this.scope, null, null, block, 3, null);
                yield Unit.INSTANCE;
            }
        };
    }
}
