/*
 * Dagger members injector for the permission checker; injectMembers performs no assignments on the
 * instance.
 */
package velrato.android.common.presentation.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PermissionChecker_MembersInjector implements MembersInjector<PermissionChecker> {
  @Override
  public void injectMembers(PermissionChecker instance) {
  }
}
