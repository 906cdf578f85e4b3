/*
 * Dagger members injector for ClubMemberDeviceRequester; injectMembers has an empty body, so
 * calling it, with any instance or null, changes nothing.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMemberDeviceRequester_MembersInjector implements MembersInjector<ClubMemberDeviceRequester> {
  @Override
  public final void injectMembers(final ClubMemberDeviceRequester instance) {
  }
}
