/*
 * Captures all arguments of a SettingsRow call, including its click handler and two content slots,
 * so the call can be repeated with a new Composer. invoke uses its Integer argument only for a
 * null check. It rebuilds the flag words from the stored ones before calling SettingsRow.
 */
package velrato.android.settings.reusable_components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {

    public final Integer iconResId;

    /**
     * Held as a boxed Color object reference rather than a raw long, and forwarded as is.
     */
    public final Color iconTint;

    public final String title;
    public final TextStyle textStyle;
    public final FontWeight fontWeight;
    public final boolean enabled;

    public final boolean selected;

    public final boolean showDivider;

    public final Function0 onClick;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    /**
     * changed and changed1 are two flag words for the same call; defaults is a separate int that
     * is passed through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SettingsRowLambda(Integer iconResId, Color iconTint, String title, TextStyle textStyle, FontWeight fontWeight, boolean enabled, boolean selected, boolean showDivider, Function0 onClick, Function2 leadingContent, Function2 trailingContent, int changed, int changed1, int defaults) {
        this.iconResId = iconResId;
        this.iconTint = iconTint;
        this.title = title;
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.enabled = enabled;
        this.selected = selected;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0 forced on. For example, changed 6 becomes 7 here, whereas
        // changed1 of 6 enters its update as 6.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int defaults = this.defaults;
        // The argument order must match SettingsRow exactly: the Composer comes after
        // trailingContent, and the two flag words come before defaults.
        SettingsRowKt.SettingsRow(this.iconResId, this.iconTint, this.title, this.textStyle, this.fontWeight, this.enabled, this.selected, this.showDivider, this.onClick, this.leadingContent, this.trailingContent, composer, updatedFlags, updatedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
