/*
 * Dagger members injector for SettingsOverviewProvider. injectMembers leaves the given instance
 * unchanged, so member injection through it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsOverviewProvider_MembersInjector implements MembersInjector<SettingsOverviewProvider> {
    @Override
    public void injectMembers(SettingsOverviewProvider instance) {
    }
}
