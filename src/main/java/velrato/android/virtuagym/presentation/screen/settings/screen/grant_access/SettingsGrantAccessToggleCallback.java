/*
 * Adapts a no-argument action to a callback that takes a Boolean: the value is unboxed and then
 * dropped, and the action runs once on every call, whether the value is true or false.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsGrantAccessToggleCallback implements Function1 {
    public final Function0 action;

    public SettingsGrantAccessToggleCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
