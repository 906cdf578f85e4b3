/*
 * Dagger members injector for ClubMemberCreditApiRequester; there is nothing to inject, so
 * injectMembers leaves any instance, null included, as it was.
 */
package velrato.android.coaching.domain.api.credit.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMemberCreditApiRequester_MembersInjector implements MembersInjector<ClubMemberCreditApiRequester> {
  @Override
  public final void injectMembers(final ClubMemberCreditApiRequester instance) {
  }
}
