/*
 * Compose function object that re-invokes one of three NotificationPermissionScreenKt composables
 * with a stored view model, modifier and changed mask, taking the Composer as its first argument.
 * Variant 0 draws the content, 1 the bottom content, and any other value the card; the
 * three-argument constructor always picks the card.
 */
package velrato.android.features.notifications.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionContent implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    /**
     * Changed mask handed on to the composable after its lowest bit is set; for example 6 becomes
     * 7 before updateChangedFlags is applied.
     */
    public final int changed;
    public final Modifier modifier;
    public final NotificationPermissionViewModel viewModel;

    /**
     * Argument order differs from the three-argument constructor; the changed mask comes before
     * the variant.
     */
    public NotificationPermissionContent(NotificationPermissionViewModel viewModel, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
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
                NotificationPermissionScreenKt.NotificationPermissionContent(this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationPermissionScreenKt.NotificationPermissionBottomContent(this.viewModel, this.modifier, composer, updateChangedFlags);
                return unit;
            default:
                // The card takes the modifier before the view model, the reverse of the other two
                // composables.
                NotificationPermissionScreenKt.NotificationPermissionCard(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }

    /**
     * Fixes the variant at 2, which falls to the default branch and so always draws the card.
     */
    public NotificationPermissionContent(Modifier modifier, NotificationPermissionViewModel notificationPermissionViewModel, int changed) {
        this.variant = 2;
        this.modifier = modifier;
        this.viewModel = notificationPermissionViewModel;
        this.changed = changed;
    }
}
