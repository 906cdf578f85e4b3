/*
 * Writes a fixed Boolean into a Compose MutableState when invoked, so anything reading that state
 * sees the new value after the call. The variant decides whether the value is true or false.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationFlagSetter implements Function0 {
    // Selects whether this instance sets the flag to true or false.
    public final int variant;
    /**
     * Compose state written on each call; composables that read it recompose when its value
     * changes.
     */
    public final MutableState state;

    public NotificationFlagSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2 and 3, and every variant above 4 or below 0, store true; only variants 1
        // and 4 store false.
        switch (this.variant) {
            case 0: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
