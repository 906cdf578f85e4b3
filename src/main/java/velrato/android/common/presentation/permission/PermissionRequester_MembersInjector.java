/*
 * Dagger members injector for the permission requester; injectMembers assigns nothing, so the
 * instance keeps its constructed state.
 */
package velrato.android.common.presentation.permission;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PermissionRequester_MembersInjector implements MembersInjector<PermissionRequester> {
  @Override
  public void injectMembers(PermissionRequester instance) {
  }
}
