/*
 * Dagger MembersInjector for ClubAppSettingsMapper whose injectMembers body is empty, so the
 * instance passed in comes back exactly as it was.
 */
package velrato.android.common.domain.model.club.appsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubAppSettingsMapper_MembersInjector implements MembersInjector<ClubAppSettingsMapper> {
  @Override
  public void injectMembers(ClubAppSettingsMapper instance) {
  }
}
