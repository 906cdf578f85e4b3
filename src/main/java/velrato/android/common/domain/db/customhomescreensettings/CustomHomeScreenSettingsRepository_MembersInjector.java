/*
 * Dagger members injector for CustomHomeScreenSettingsRepository; injectMembers leaves the passed
 * instance as it is, so it adds no state after construction.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CustomHomeScreenSettingsRepository_MembersInjector implements MembersInjector<CustomHomeScreenSettingsRepository> {
    @Override
    public void injectMembers(CustomHomeScreenSettingsRepository instance) {
        // No members to inject.
    }
}
