/*
 * A Function0 whose invoke only reads the ComposableSingletons$SettingsRowKt$3 singleton and
 * returns Unit; it holds no state.
 */
package velrato.android.settings.reusable_components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRowPreviewLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComposableSingletons$SettingsRowKt$3 composableSingletons$SettingsRowKt$3 = ComposableSingletons$SettingsRowKt$3.INSTANCE;
        return Unit.INSTANCE;
    }
}
