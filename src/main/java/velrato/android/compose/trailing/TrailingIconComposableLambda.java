/*
 * Replays a TrailingIcon call with the stored icon resource id and tint. It passes the Composer it
 * receives and the stored mask, after setting bit 0 of the mask and running it through
 * updateChangedFlags.
 */
package velrato.android.compose.trailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrailingIconComposableLambda implements Function2 {
    public final int iconResId;
    /**
     * The tint is an int here, unlike the long colors of the other trailing lambdas, and it
     * reaches TrailingIcon unchanged.
     */
    public final int tintColor;
    public final int changedFlags;

    public TrailingIconComposableLambda(int iconResId, int tintColor, int changedFlags) {
        this.iconResId = iconResId;
        this.tintColor = tintColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TrailingIconKt.TrailingIcon(this.iconResId, this.tintColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
