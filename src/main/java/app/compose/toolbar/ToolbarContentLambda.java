/*
 * Recomposes one of three collapsing-toolbar composables as the Function2 that Compose calls with
 * a composer. The constructors capture a color, a modifier, change flags and a kind, and invoke
 * casts its first argument to Composer and dispatches on kind.
 */
package app.compose.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.virtuagym.presentation.screen.composepost.components.StaffLabelKt;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailCollapsibleToolbarKt;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileCollapsibleToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    public final long color;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Each branch passes the stored flags with the lowest bit set, run through
        // updateChangedFlags, along with the color, composer and modifier. Kind 0 draws the
        // staff-label toolbar, 1 the group-detail one, and any other value the user-profile one.
        switch (this.kind) {
            case 0:
                StaffLabelKt.CollapsingToolbarWithStaff(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                GroupDetailCollapsibleToolbarKt.ContentRoundedCornerGroupDetail(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                UserProfileCollapsibleToolbarKt.CollapsedContentUserProfile(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 0, so instances built here always draw the staff-label toolbar. The color
     * comes before the modifier here.
     */
    public ToolbarContentLambda(long color, Modifier modifier, int changed) {
        this.kind = 0;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Takes the modifier first and an explicit kind, so it can select any of the three branches.
     */
    public ToolbarContentLambda(Modifier modifier, long color, int changed, int kind) {
        this.kind = kind;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }
}
