/*
 * Dagger factory for SettingsOverviewProvider. Its metadata annotations carry no values, recording
 * no scope and no qualifiers.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SettingsOverviewProvider_Factory implements Factory {
    @Override
    public final Object get() {
        new SettingsOverviewProvider();
        throw null;
    }
}
