/*
 * Compose restart callback. Each time it is invoked it calls
 * LimitedDevicesGuardScreenKt.handleBackPressed again, with the given composer and the flags
 * captured when the callback was built.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LimitedDevicesGuardScreenInvoker implements Function2 {
    /**
     * Changed flags from the first call, reused unchanged on every re-invocation.
     */
    public final int changed;

    public LimitedDevicesGuardScreenInvoker(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the lowest bit of the stored flags before they pass through
        // updateChangedFlags; Compose reads that bit as a forced call.
        LimitedDevicesGuardScreenKt.handleBackPressed(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
