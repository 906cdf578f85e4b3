/*
 * Meets Dagger's MembersInjector contract for ReplaceCustomHomeScreenSettings; injectMembers
 * returns at once without touching the instance, and no qualifiers are recorded.
 */
package velrato.android.common.domain.db.customhomescreensettings.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({

})
@DaggerGenerated
public final class ReplaceCustomHomeScreenSettings_MembersInjector implements MembersInjector<ReplaceCustomHomeScreenSettings> {
    @Override
    public void injectMembers(ReplaceCustomHomeScreenSettings instance) {
        // No members to inject.
    }
}
