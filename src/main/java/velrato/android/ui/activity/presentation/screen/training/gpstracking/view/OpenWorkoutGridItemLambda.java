/*
 * Restart lambda for one open workout grid item: it keeps the title, subtitle, modifier, size and
 * changed mask it was built with, and on each invoke calls OpenWorkoutGridItem with them.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenWorkoutGridItemLambda implements Function2 {
    public final int changed;
    public final float size;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    public OpenWorkoutGridItemLambda(String title, String subtitle, Modifier modifier, float size, int changed) {
        this.size = size;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer comes in as the first argument and the second is ignored; the lowest bit of
        // the stored mask is set before updateChangedFlags adjusts it.
        OpenWorkoutGridItemKt.OpenWorkoutGridItem(this.title, this.subtitle, this.modifier, this.size, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
