/*
 * Replays a TrailingIconClickable call. The icon resource, a flags value and the click callback
 * are kept from construction, and invoke forwards them with the Composer and a recomputed mask.
 */
package velrato.android.compose.trailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrailingIconClickableComposableLambda implements Function2 {
    public final int iconResId;
    public final int flags;
    public final Function0 onClick;
    public final int changedFlags;

    public TrailingIconClickableComposableLambda(int iconResId, int flags, Function0 onClick, int changedFlags) {
        this.iconResId = iconResId;
        this.flags = flags;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order differs from the fields: onClick comes second, right after iconResId,
        // and flags follows the Composer, ahead of the updated mask.
        TrailingIconClickableKt.TrailingIconClickable(this.iconResId, this.onClick, composer, this.flags, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
