/*
 * Repeats a call to one of three composables with a stored int value. invoke takes a Composer and
 * an Integer and picks ExplanationDescription for variant 0, ExplanationTitle for variant 1 and
 * HomeCommunityContent for any other variant. Each receives the stored value, the Composer and
 * flags derived from the stored changed bits.
 */
package velrato.android.settings.reusable_components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExplanationScreenLambda implements Function2 {
    public final int variant;

    public final int value;

    public final int changed;

    public ExplanationScreenLambda(int value, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // Touches the Integer only so that a null argument fails here; its value never
                // reaches the composable.
                changedArg.getClass();
                // OR-ing 1 sets the lowest bit before updateChangedFlags; for example, changed 4
                // becomes 5.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExplanationDescriptionKt.ExplanationDescription(this.value, composer, updatedFlags);
                break;
            case 1:
                changedArg.getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExplanationTitleKt.ExplanationTitle(this.value, composer, updatedFlags2);
                break;
            default:
                changedArg.intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeCommunityScreenKt.HomeCommunityContent(this.value, composer, updatedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
