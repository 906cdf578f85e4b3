/*
 * Holds every argument of a LeadingTextWithIcon call so the call can be repeated. invoke casts its
 * first argument to a Composer, fails on a null Integer second argument, and calls
 * LeadingTextWithIcon with the stored values.
 */
package velrato.android.settings.reusable_components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeadingTextWithIconLambda implements Function2 {

    public final int changed;
    public final String text;
    /**
     * Boxed and nullable; passed through unchanged.
     */
    public final Integer iconResId;
    public final int defaults;
    public final Function0 onClick;

    /**
     * The colours are kept as raw long values and forwarded without conversion.
     */
    public final long textColor;

    public final long iconColor;

    public LeadingTextWithIconLambda(String text, long textColor, Integer iconResId, long iconColor, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.textColor = textColor;
        this.iconResId = iconResId;
        this.iconColor = iconColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets bit 0 forced on (for example, 2 becomes 3), while defaults is passed
        // as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LeadingTextWithIconKt.LeadingTextWithIcon(this.text, this.textColor, this.iconResId, this.iconColor, this.onClick, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
