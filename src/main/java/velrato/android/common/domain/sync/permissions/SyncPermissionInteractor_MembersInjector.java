/*
 * Dagger members injector for SyncPermissionInteractor whose injectMembers leaves the given
 * instance untouched.
 */
package velrato.android.common.domain.sync.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncPermissionInteractor_MembersInjector
    implements MembersInjector<SyncPermissionInteractor> {
  /**
   * The body never reads the instance, so even null passes without error.
   */
  @Override
  public void injectMembers(SyncPermissionInteractor instance) {
  }
}
