/*
 * Dagger members injector for ClubMemberCoachesRequester; injectMembers has an empty body, so any
 * instance passed in, null included, is left untouched.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMemberCoachesRequester_MembersInjector implements MembersInjector<ClubMemberCoachesRequester> {
  @Override
  public final void injectMembers(final ClubMemberCoachesRequester instance) {
  }
}
