/*
 * Restart lambda shared by two text composables that take arguments of the same shape. Kind 0
 * replays TrailingTextKt.TrailingText and any other kind replays
 * BottomDescriptionKt.BottomDescription, each with the stored text, color, a recomputed mask and
 * the flags value.
 */
package velrato.android.compose.trailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.settings.reusable_components.BottomDescriptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrailingTextComposableLambda implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final int changedFlags;
    /**
     * Passed last and unchanged to either target; only changedFlags is recomputed.
     */
    public final int flags;

    /**
     * kind is the last constructor argument, although it is the first field.
     */
    public TrailingTextComposableLambda(String text, long color, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast the first argument to Composer and set bit 0 of changedFlags before
        // updateChangedFlags, so the only difference is the function called.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrailingTextKt.TrailingText(this.text, this.color, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BottomDescriptionKt.BottomDescription(this.text, this.color, composer2, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
