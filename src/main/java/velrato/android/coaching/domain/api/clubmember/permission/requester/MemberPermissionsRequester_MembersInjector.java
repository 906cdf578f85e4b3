/*
 * Dagger members injector for MemberPermissionsRequester; it holds no fields and injectMembers
 * does nothing, so any argument, even null, is accepted unchanged.
 */
package velrato.android.coaching.domain.api.clubmember.permission.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberPermissionsRequester_MembersInjector implements MembersInjector<MemberPermissionsRequester> {
  @Override
  public final void injectMembers(final MemberPermissionsRequester instance) {
  }
}
