/*
 * Restart lambda that redraws MessageText with the captured modifier, text, enabled flag and extra
 * value when given a Composer.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenComposable implements Function2 {
    public final int updateFlags;
    public final Modifier modifier;
    public final int extra;
    public final String text;
    public final boolean enabled;

    public ChatScreenComposable(Modifier modifier, String text, boolean enabled, int updateFlags, int extra) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.updateFlags = updateFlags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 before updateChangedFlags means, for example, captured flags 6 are passed
        // on as 7.
        AiWorkoutChatScreenKt.MessageText(this.modifier, this.text, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
