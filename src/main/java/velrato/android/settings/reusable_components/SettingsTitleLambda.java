/*
 * Repeats one of two composable calls that share an int value and changed flags. The Modifier
 * constructor sets variant 0, which leads invoke to SettingsTitle. The HeartRateZone constructor
 * sets variant 1, which leads to heartRateZoneRow. The item is stored as Object and cast back in
 * invoke according to variant.
 */
package velrato.android.settings.reusable_components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.features.heartrate.domain.model.HeartRateZone;
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view.FitpointsExplanationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTitleLambda implements Function2 {
    /**
     * Set only by the constructors, so it always matches the runtime type of item and the casts in
     * invoke cannot fail.
     */
    public final int variant;

    public final Object item;

    public final int value;

    public final int changed;

    /**
     * Builds the variant that calls SettingsTitle with this Modifier.
     */
    public SettingsTitleLambda(Modifier item, int value, int changed) {
        this.variant = 0;
        this.value = value;
        this.item = item;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is forced on, so changed 0 becomes 1; the Integer argument is only
                // null-checked.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // SettingsTitle, like heartRateZoneRow below, takes value before the composer.
                SettingsTitleKt.SettingsTitle((Modifier) this.item, this.value, composer, updatedFlags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FitpointsExplanationScreenKt.heartRateZoneRow((HeartRateZone) this.item, this.value, composer2, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the variant that calls heartRateZoneRow with this zone.
     */
    public SettingsTitleLambda(HeartRateZone item, int value, int changed) {
        this.variant = 1;
        this.item = item;
        this.value = value;
        this.changed = changed;
    }
}
