/*
 * Dagger members injector for ClubAppSettingsSyncTask whose injectMembers leaves the given
 * instance untouched.
 */
package velrato.android.common.domain.sync.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubAppSettingsSyncTask_MembersInjector
    implements MembersInjector<ClubAppSettingsSyncTask> {
  /**
   * The body never reads the instance, so even null passes without error.
   */
  @Override
  public void injectMembers(ClubAppSettingsSyncTask instance) {
  }
}
