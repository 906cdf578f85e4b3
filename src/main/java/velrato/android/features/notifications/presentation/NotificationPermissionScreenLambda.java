/*
 * Compose function object without a view model that re-invokes a NotificationPermissionScreenKt
 * composable with a stored modifier and changed mask: variant 0 draws the top content, any other
 * value the background.
 */
package velrato.android.features.notifications.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionScreenLambda implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final int changed;
    public final Modifier modifier;

    public NotificationPermissionScreenLambda(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The lowest bit of the stored mask is set on each invocation, for example 0
                // becomes 1, before updateChangedFlags adjusts it for the call.
                NotificationPermissionScreenKt.NotificationPermissionTopContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                NotificationPermissionScreenKt.NotificationPermissionBackground(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
