/*
 * Dagger members injector for ReplaceClubAppSettings whose injectMembers leaves the given instance
 * untouched.
 */
package velrato.android.common.domain.sync.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceClubAppSettings_MembersInjector
    implements MembersInjector<ReplaceClubAppSettings> {
  /**
   * The body never reads the instance, so even null passes without error.
   */
  @Override
  public void injectMembers(ReplaceClubAppSettings instance) {
  }
}
